// Stand-in for Answers (not served): an event, its name and its attributes (the predefined ones and the custom ones).
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent<T extends AnswersEvent<T>> {
    final String eventName;
    final Map<String, Object> attributes = new LinkedHashMap<>();

    AnswersEvent(String eventName) {
        this.eventName = eventName;
    }

    @SuppressWarnings("unchecked")
    T put(String key, Object value) {
        attributes.put(key, value);
        return (T) this;
    }

    public T putCustomAttribute(String key, String value) {
        return put(key, value);
    }

    public T putCustomAttribute(String key, Number value) {
        return put(key, value);
    }

    @Override
    public String toString() {
        return eventName + attributes;
    }
}
