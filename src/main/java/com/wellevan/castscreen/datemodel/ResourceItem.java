/*
 * Plain holder for one selectable resource entry: a parent-type flag, a file name, a file URI, a
 * selection state and an add time.
 */
package com.wellevan.castscreen.datemodel;

public class ResourceItem {
    //父资源类型标识
    private int flag;
    //文件名称
    private String fileName;
    private String fileUri;
    //父资源类型下的子资源节点是否被选中
    private boolean selected;
    //资源添加时间
    private long addTime;

    /**
     * addTime is not set here and stays 0 until setAddTime is called.
     */
    public ResourceItem(int flag, String fileName, String fileUri, boolean selected) {
        this.flag = flag;
        this.fileName = fileName;
        this.fileUri = fileUri;
        this.selected = selected;
    }

    public long getAddTime() {
        return addTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUri() {
        return fileUri;
    }

    public int getFlag() {
        return flag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Changes only this field; nothing is notified, so any view showing the item has to be
     * refreshed by the caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
