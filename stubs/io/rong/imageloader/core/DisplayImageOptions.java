/*
 * Stand-in for the bundled image loader's DisplayImageOptions: the images shown while loading, on
 * failure and for an empty uri (0: none).
 */
package io.rong.imageloader.core;

public class DisplayImageOptions {
    final int imageOnLoading;
    final int imageOnFail;
    final int imageForEmptyUri;

    private DisplayImageOptions(Builder builder) {
        imageOnLoading = builder.imageOnLoading;
        imageOnFail = builder.imageOnFail;
        imageForEmptyUri = builder.imageForEmptyUri;
    }

    public static class Builder {
        private int imageOnLoading;
        private int imageOnFail;
        private int imageForEmptyUri;

        public Builder showImageOnLoading(int imageRes) {
            imageOnLoading = imageRes;
            return this;
        }

        public Builder showImageOnFail(int imageRes) {
            imageOnFail = imageRes;
            return this;
        }

        public Builder showImageForEmptyUri(int imageRes) {
            imageForEmptyUri = imageRes;
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
