// Stand-in for aabhasjindal OtpView (not served by any registry here): callbacks an OtpTextView sends as its code is typed.
package in.aabhasjindal.otptextview;

/** Receives input events from an {@link OtpTextView}. */
public interface OTPListener {
    /** Called on every change of the typed code. */
    void onInteractionListener();

    /** Called when all boxes are filled, with the whole code. */
    void onOTPComplete(String otp);
}
