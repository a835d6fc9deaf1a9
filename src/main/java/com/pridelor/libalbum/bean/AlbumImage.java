/*
 * Holds metadata for one album file (path, name, size, dates and flags) and makes it Parcelable.
 * writeToParcel and the Parcel constructor handle six fields in the same fixed order. The Date
 * field is not one of them, so an instance rebuilt from a parcel has a null date.
 */
package com.pridelor.libalbum.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.Date;

public class AlbumImage implements Parcelable {
    private String path;
    private long dateLong;
    private Date date;
    private long length;
    private String name;
    private boolean isOptimal;
    private boolean isImage;

    public AlbumImage() {
    }

    public boolean isImage() {
        return isImage;
    }

    public void setImage(boolean image) {
        isImage = image;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getLength() {
        return length;
    }
    /**
     * Ignores the dateLong field and returns the file's current last-modified time, which is 0 if
     * the file does not exist. A null path makes the File constructor throw.
     */
    public long getDateLong() {
        return new File(path).lastModified();
    }
    public void setDateLong(long dateLong) {
        this.dateLong = dateLong;
    }



    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isOptimal() {
        return isOptimal;
    }

    public void setOptimal(boolean optimal) {
        isOptimal = optimal;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (path, dateLong, isOptimal, length, name, isImage) must match the read
        // order in the Parcel constructor exactly; booleans are written as a byte of 1 or 0.
        dest.writeString(this.path);
        dest.writeLong(this.dateLong);
        dest.writeByte(this.isOptimal ? (byte) 1 : (byte) 0);
        dest.writeLong(this.length);
        dest.writeString(this.name);
        dest.writeByte(this.isImage ? (byte) 1 : (byte) 0);
    }

    public AlbumImage(Parcel in) {
        this.path = in.readString();
        this.dateLong = in.readLong();
        // Any nonzero byte is read as true.
        this.isOptimal = in.readByte() != 0;
        this.length = in.readLong();
        this.name = in.readString();
        this.isImage = in.readByte() != 0;
    }

    /**
     * Parcel uses this to rebuild instances, and newArray only allocates an array of nulls.
     */
    public static final Creator<AlbumImage> CREATOR = new Creator<AlbumImage>() {
        @Override
        public AlbumImage createFromParcel(Parcel source) {
            return new AlbumImage(source);
        }

        @Override
        public AlbumImage[] newArray(int size) {
            return new AlbumImage[size];
        }
    };
}
