/*
 * Declares an empty public class with no fields or methods, in the upload-picture package.
 */
package com.project.fanthful.utils.uploadpic;

public class ImageService {
}
