/*
 * Stand-in for ZoomPreviewPicture's IThumbViewInfo (not served): an image the preview shows.
 * The library's package name is spelt so.
 */
package com.previewlibrary.enitity;

public interface IThumbViewInfo {
    String getUrl();
}
