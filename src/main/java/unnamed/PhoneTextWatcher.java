/*
 * Only afterTextChanged does any work, and only when a listener is set. It strips every non-digit,
 * tests what is left, and passes the raw text on unchanged.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the phone field: tells its listener the text and whether its digits make an 11-digit
 * mobile number.
 */
public class PhoneTextWatcher implements TextWatcher {
    public PhoneInputListener listener;

    public void setListener(PhoneInputListener listener) {
        this.listener = listener;
    }

    /** The number's digits, without the spaces or dashes typed between them. */
    public String extractPhone(String text) {
        return text.replaceAll("\\D", "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (listener != null) {
            String body = s.toString();
            // Example: "123 4567 8901" strips to 12345678901, which is 1 followed by ten digits,
            // so it matches. "1234" and eleven digits starting with 2 both fail.
            listener.onPhoneInput(body, extractPhone(body).matches("1\\d{10}"));
        }
    }
}
