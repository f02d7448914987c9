package com.welvivex.photopicker.beans;

/** Posted when the user has picked a photo: what it was picked for, and its file path. */
public class SelectPhotoEvent {
    /**
     * Lets a receiver tell apart picks made for different uses.
     */
    public String type;
    public String path;
}
