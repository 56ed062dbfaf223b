// Stand-in for Answers (not served): the startCheckout event and the attributes the app puts in it.
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

public class StartCheckoutEvent extends AnswersEvent<StartCheckoutEvent> {
    public StartCheckoutEvent() {
        super("startCheckout");
    }

    public StartCheckoutEvent putTotalPrice(BigDecimal value) {
        // The price is kept as given. Answers stores it as micros.
        return put("totalPrice", value);
    }

    public StartCheckoutEvent putCurrency(Currency value) {
        return put("currency", value);
    }

    public StartCheckoutEvent putItemCount(int value) {
        return put("itemCount", value);
    }
}
