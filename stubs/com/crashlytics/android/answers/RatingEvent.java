// Stand-in for Answers (not served): the rating event and the attributes the app puts in it.
package com.crashlytics.android.answers;

public class RatingEvent extends AnswersEvent<RatingEvent> {
    public RatingEvent() {
        super("rating");
    }

    public RatingEvent putRating(int value) {
        return put("rating", value);
    }

    public RatingEvent putContentName(String value) {
        return put("contentName", value);
    }

    public RatingEvent putContentId(String value) {
        return put("contentId", value);
    }
}
