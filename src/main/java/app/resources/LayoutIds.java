package app.resources;

public final class LayoutIds {

    private LayoutIds() {
    }
}
