// Stand-in for Answers (not served): the purchase event and the attributes the app puts in it.
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

public class PurchaseEvent extends AnswersEvent<PurchaseEvent> {
    public PurchaseEvent() {
        super("purchase");
    }

    public PurchaseEvent putItemPrice(BigDecimal value) {
        // Kept as given, unlike Answers, which stores the price in micros.
        return put("itemPrice", value);
    }

    public PurchaseEvent putCurrency(Currency value) {
        return put("currency", value);
    }

    public PurchaseEvent putItemName(String value) {
        return put("itemName", value);
    }

    public PurchaseEvent putItemType(String value) {
        return put("itemType", value);
    }

    public PurchaseEvent putItemId(String value) {
        return put("itemId", value);
    }

    public PurchaseEvent putSuccess(boolean value) {
        return put("success", value);
    }
}
