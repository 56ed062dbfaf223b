// Stand-in for firebase-appindexing (not served): an entry of the app's index and its builders.
package com.google.firebase.appindexing;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Indexable {
    final String type;
    final String name;
    final String url;
    final List<String> keywords;
    final boolean worksOffline;

    private Indexable(Builder builder) {
        type = builder.type;
        name = builder.name;
        url = builder.url;
        keywords = builder.keywords;
        worksOffline = builder.metadata != null && builder.metadata.worksOffline;
    }

    /**
     * The library's builder can also set a description, an image and other properties by put, and
     * this one keeps only name, url, keywords and metadata.
     */
    public static class Builder {
        private final String type;
        private String name;
        private String url;
        private List<String> keywords = Collections.emptyList();
        private Metadata.Builder metadata;

        public Builder() {
            this("Thing");
        }

        public Builder(String type) {
            this.type = type;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setKeywords(String... keywords) {
            this.keywords = Arrays.asList(keywords);
            return this;
        }

        public Builder setMetadata(Metadata.Builder metadata) {
            this.metadata = metadata;
            return this;
        }

        public Indexable build() {
            return new Indexable(this);
        }
    }

    public interface Metadata {
        /**
         * Only worksOffline is kept here; the library's Metadata.Builder can also set a score and
         * a scope.
         */
        class Builder {
            private boolean worksOffline;

            public Builder setWorksOffline(boolean worksOffline) {
                this.worksOffline = worksOffline;
                return this;
            }
        }
    }
}
