/*
 * Called by PhoneTextWatcher after every edit; matchSuccess is the result of its eleven-digit
 * check.
 */
package unnamed;

/**
 * Told of each change of the phone field: its text and whether it is a whole phone number.
 */
public interface PhoneInputListener {
    void onPhoneInput(String body, boolean matchSuccess);
}
