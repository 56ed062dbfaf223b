// Stand-in for Answers (not served): the search event and the attributes the app puts in it.
package com.crashlytics.android.answers;

public class SearchEvent extends AnswersEvent<SearchEvent> {
    public SearchEvent() {
        super("search");
    }

    public SearchEvent putQuery(String value) {
        return put("query", value);
    }
}
