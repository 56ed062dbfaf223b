// Stand-in for firebase-appindexing (not served): a user action on a piece of the app's content.
package com.google.firebase.appindexing;

public final class Action {
    final String type;
    final String name;
    final String url;

    public Action(String type, String name, String url) {
        this.type = type;
        this.name = name;
        this.url = url;
    }
}
