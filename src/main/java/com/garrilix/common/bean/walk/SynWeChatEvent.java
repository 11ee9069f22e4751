/*
 * Carries one flag that is final and set only in the constructor, telling the me page whether to
 * reload.
 */
package com.garrilix.common.bean.walk;

/**
 * Tells the me page that the user's WeChat data changed, so it reloads on its next resume.
 */
public class SynWeChatEvent {
    private final boolean synWeChat;

    public SynWeChatEvent(boolean synWeChat) {
        this.synWeChat = synWeChat;
    }

    public boolean isSynWeChat() { return synWeChat; }
}
