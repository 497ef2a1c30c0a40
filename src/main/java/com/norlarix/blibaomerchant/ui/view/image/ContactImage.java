/*
 * Reads a contact's photo by id through the contacts content provider and decodes it on the
 * calling thread; any exception, such as one from a missing permission, is logged and turned into
 * null.
 */
package com.norlarix.blibaomerchant.ui.view.image;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import java.io.InputStream;

/**
 * Photo of a phone contact, read from the contacts provider (null when it has none or the
 * contacts cannot be read).
 */
public class ContactImage implements SmartImage {
    private final long contactId;

    public ContactImage(long contactId) {
        this.contactId = contactId;
    }

    @Override
    public Bitmap getBitmap(Context context) {
        try {
            // The contact's URI is formed by appending the id to the contacts table URI.
            Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
            InputStream in = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), uri);
            // The provider gives null when the contact has no photo.
            if (in == null) {
                return null;
            }
            // decodeStream gives null when the data is not a decodable image.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
