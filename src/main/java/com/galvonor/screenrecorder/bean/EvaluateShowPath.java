/*
 * Four independent flags, all false at construction, read and set only through their plain
 * accessors; nothing here ties one flag to another.
 */
package com.galvonor.screenrecorder.bean;

/**
 * Where the rating prompt was reached from in this run of the app; held in memory only.
 */
public class EvaluateShowPath {
    /**
     * No setter checks the other flags, so any mix of them may be true at once, and a caller must
     * reset each flag itself.
     */
    private boolean twoStartApp;
    private boolean recordFinishPreview;
    private boolean recordFinishPreviewFinish;
    private boolean editFinishGoHome;

    public boolean isTwoStartApp() {
        return twoStartApp;
    }

    public void setTwoStartApp(boolean twoStartApp) {
        this.twoStartApp = twoStartApp;
    }

    public boolean isRecordFinishPreview() {
        return recordFinishPreview;
    }

    public void setRecordFinishPreview(boolean recordFinishPreview) {
        this.recordFinishPreview = recordFinishPreview;
    }

    public boolean isRecordFinishPreviewFinish() {
        return recordFinishPreviewFinish;
    }

    public void setRecordFinishPreviewFinish(boolean recordFinishPreviewFinish) {
        this.recordFinishPreviewFinish = recordFinishPreviewFinish;
    }

    public boolean isEditFinishGoHome() {
        return editFinishGoHome;
    }

    public void setEditFinishGoHome(boolean editFinishGoHome) {
        this.editFinishGoHome = editFinishGoHome;
    }
}
