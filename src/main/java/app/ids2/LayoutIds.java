package app.ids2;

public final class LayoutIds {

    private LayoutIds() {
    }
}
