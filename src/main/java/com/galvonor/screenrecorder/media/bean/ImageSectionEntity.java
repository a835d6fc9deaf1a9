/*
 * Models one row of a date-grouped image list. A row is either a header, which carries a day
 * string formatted from its date, or an image row, which wraps an ImageBean with its date.
 * compareTo puts newer dates first and places a header before the image rows whose date formats to
 * that header's day string. equals and hashCode key on the day string when it is present and on
 * the image bean otherwise.
 */
package com.galvonor.screenrecorder.media.bean;

import androidx.annotation.RequiresApi;

import unnamed.HeaderAwareItem;
import unnamed.NavArgs2;

public class ImageSectionEntity extends HeaderAwareItem implements Comparable<ImageSectionEntity> {
    private           ImageBean  imageBean;
    private           boolean    isHeader;
    private           boolean    isCheck;
    private           long       date;
    private           String     time;

    /**
     * Image rows leave time null, so equals and hashCode fall back to the ImageBean.
     */
    public ImageSectionEntity(long date, ImageBean imageBean) {
        this.date        = date;
        this.imageBean = imageBean;
    }

    public ImageSectionEntity(long date,boolean isHeader) {
        this.date      = date;
        this.isHeader = isHeader;
        this.time= NavArgs2.formatDate(date);
    }

    @Override
    public boolean isHeader() {
        return isHeader ;
    }

    @Override
    public int compareTo(ImageSectionEntity o) {
        // A header goes ahead of the rows on its own day. If o is a header and this row's date
        // formats to o.time, returning 1 puts this row after it. Otherwise dates sort in
        // descending order: date 200 against o.date 100 gives diff 100 and returns -1, so the
        // newer entry comes first.
        final long diff= date -o.date;
        if (o.isHeader) {
            final String str = NavArgs2.formatDate(date);
            if (str != null && str.equals(o.time)) {
                return 1;
            }
        } else if (isHeader) {
            final String str = NavArgs2.formatDate(o.date);
            if (str != null && str.equals(time)) {
                return -1;
            }
        }

        return diff > 0
                ? -1
                : diff == 0
                ? 0
                : 1;
    }


    public String getTime() {
        return time;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setImageBean(ImageBean imageBean) {
        this.imageBean = imageBean;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public ImageBean getImageBean() {
        return imageBean;
    }

    @Override
    @RequiresApi(api = 19)
    public int hashCode() {
        // Keys on the same field that equals compares: the day string for headers and the image
        // bean for image rows.
        return time == null ? getImageBean().hashCode() : time.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ImageSectionEntity)) return false;

        final ImageSectionEntity another = (ImageSectionEntity) obj;

        return getTime() == null ? getImageBean().equals(another.getImageBean()) : getTime().equals(another.getTime());
    }
}
