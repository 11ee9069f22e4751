/*
 * Models a column's tracks as a Result holding Data, which holds the retcode string and the track
 * list. Each track keeps its fields as strings plus a play flag.
 */
package com.garrilix.common.model.callshow;

import java.util.List;

/**
 * The tracks of a column (KeXunCaiLing/qcolres): Result.data.retcode ("2000" past the last page)
 * and Result.data.data.
 */
public class SoundTypeListBean {

    public static class Result {
        private Data data;

        public Data getData() { return data; }

        public static class Data {
            private String retcode;
            private List<Data_2> data;

            /**
             * A string, so the check against "2000" is a text comparison.
             */
            public String getRetcode() { return retcode; }

            public List<Data_2> getData() { return data; }

            /** One track; play marks the one playing. */
            public static class Data_2 {
                private String title;
                private String singer;
                /**
                 * duration and listencount stay strings; nothing here parses them.
                 */
                private String duration;
                private String listencount;
                private String imgurl;
                private String audiourl;
                private boolean play;

                public String getTitle() { return title; }

                public String getSinger() { return singer; }

                public String getDuration() { return duration; }

                public String getListencount() { return listencount; }

                public String getImgurl() { return imgurl; }

                public String getAudiourl() { return audiourl; }

                public boolean isPlay() { return play; }

                /**
                 * Changes only this track; other tracks keep their flags. Moving the mark
                 * therefore takes two calls: setPlay(false) on the old track and setPlay(true) on
                 * the new one.
                 */
                public void setPlay(boolean play) { this.play = play; }
            }
        }
    }
}
