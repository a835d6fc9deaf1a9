/*
 * Defines a payment-launch Activity plus the callback and product types it exposes. On creation,
 * if a PayHandler is already stored in payCallback through setPayCallback, it calls requestPay
 * once with DEFAULT_VALUE as the product string and a FinishCallback whose finish does nothing.
 * With no handler set, creation only runs the base Activity setup. PayProduct is a Serializable
 * bean holding the display fields of one purchasable item.
 */
package com.pridelor.libbase.paylibrary.ui;

import android.app.Activity;
import android.os.Bundle;

import java.io.Serializable;

public class PayExecuteActivity extends Activity {
    /**
     * Product argument handed to requestPay from onCreate; it is the same "0" string on every
     * launch.
     */
    public static final String DEFAULT_VALUE = "0";
    public PayHandler payCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler has to be assigned before onCreate runs; a null field skips the payment
        // request, and assigning it afterwards does not trigger one.
        if (payCallback != null) {
            payCallback.requestPay(new FinishCallback() {
                @Override
                public void finish() {
                }
            }, DEFAULT_VALUE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setPayCallback(PayHandler payCallback) {
        this.payCallback = payCallback;
    }

    public void showProduct(String code, PayProduct product) {
    }

    public interface FinishCallback {
        void finish();
    }

    public interface PayHandler {
        /**
         * The completion callback comes first and the product string second; the callback supplied
         * by onCreate has an empty finish, so calling it has no effect.
         */
        void requestPay(FinishCallback callback, String product);
    }

    /**
     * Serializable, so instances can be put into Intent extras or Bundles; each field is a String
     * or boolean with a plain getter and setter, and nothing is validated, so price and vipTypeNum
     * hold whatever text was assigned.
     */
    public static class PayProduct implements Serializable {
        private String vipTypeNum;
        private String title;
        private String description;
        private String price;
        private String promote;
        private boolean isSelect;
        private boolean isDeleteLine;

        public String getVipTypeNum() {
            return vipTypeNum;
        }

        public void setVipTypeNum(String vipTypeNum) {
            this.vipTypeNum = vipTypeNum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPromote() {
            return promote;
        }

        public void setPromote(String promote) {
            this.promote = promote;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isDeleteLine() {
            return isDeleteLine;
        }

        public void setDeleteLine(boolean deleteLine) {
            isDeleteLine = deleteLine;
        }
    }
}
