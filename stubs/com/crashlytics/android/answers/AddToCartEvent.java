// Stand-in for Answers (not served): the addToCart event and the attributes the app puts in it.
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

public class AddToCartEvent extends AnswersEvent<AddToCartEvent> {
    public AddToCartEvent() {
        super("addToCart");
    }

    public AddToCartEvent putItemPrice(BigDecimal value) {
        // The price is kept as given. Answers stores it in micros as a long (4.90 -> 4900000).
        return put("itemPrice", value);
    }

    public AddToCartEvent putCurrency(Currency value) {
        return put("currency", value);
    }

    public AddToCartEvent putItemName(String value) {
        return put("itemName", value);
    }

    public AddToCartEvent putItemType(String value) {
        return put("itemType", value);
    }

    public AddToCartEvent putItemId(String value) {
        return put("itemId", value);
    }
}
