// Stand-in for Answers (not served): the share event and the attributes the app puts in it.
package com.crashlytics.android.answers;

public class ShareEvent extends AnswersEvent<ShareEvent> {
    public ShareEvent() {
        super("share");
    }

    public ShareEvent putContentName(String value) {
        return put("contentName", value);
    }

    public ShareEvent putContentId(String value) {
        return put("contentId", value);
    }
}
