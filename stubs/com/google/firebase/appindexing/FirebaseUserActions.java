// Stand-in for firebase-appindexing (not served): keeps the user actions that are in progress in this process;
// nothing is sent to Google.
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FirebaseUserActions {
    private static final FirebaseUserActions INSTANCE = new FirebaseUserActions();

    private final List<Action> started = new ArrayList<>();

    public static FirebaseUserActions getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> start(Action action) {
        started.add(action);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> end(Action action) {
        for (int i = started.size() - 1; i >= 0; i--) {
            Action each = started.get(i);
            if (Objects.equals(each.type, action.type) && Objects.equals(each.url, action.url)) {
                started.remove(i);
                break;
            }
        }
        return Tasks.forResult(null);
    }
}
