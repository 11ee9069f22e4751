/*
 * Receives the outcome of the Alipay bind, which is either a failure message or the end of the
 * bind.
 */
package unnamed;

/**
 * The screen behind a ZfbAuthPresenter: showMessage tells why the Alipay bind failed, dismissLoading
 * that the account is bound.
 */
public interface AlipayLoginCallback {
    void showMessage(String msg);

    void dismissLoading();
}
