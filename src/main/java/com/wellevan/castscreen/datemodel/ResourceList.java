/*
 * Pairs a parent-type flag with the list of child resources under it; the list reference is stored
 * and returned exactly as given, not copied.
 */
package com.wellevan.castscreen.datemodel;

import java.util.List;

public class ResourceList<T> {
    //父资源类型标识
    private int flag;
    //子资源列表
    private List<T> resList;

    public ResourceList(int flag, List<T> resList) {
        this.flag = flag;
        this.resList = resList;
    }

    public int getFlag() {
        return flag;
    }

    public List<T> getResList() {
        return resList;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setResList(List<T> resList) {
        this.resList = resList;
    }
}
