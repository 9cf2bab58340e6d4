/*
 * Outer answer of a vote: the result for the number just submitted, together with the full list of
 * SelectionEntity rows.
 */
package com.norvorix.vn.entity;

import java.util.List;

/**
 * Answer of vote/save: whether the number was already voted, the number and its votes, and
 * the vote list.
 */
public class SelectionContainerEntity {

    private boolean isVote;
    private String code;
    private int count;
    private List<SelectionEntity> list;

    /**
     * The getter is named isIsVote because the boolean field itself is called isVote; a reader
     * that maps by field name still uses the key isVote.
     */
    public boolean isIsVote() {
        return isVote;
    }

    public void setIsVote(boolean isVote) {
        this.isVote = isVote;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<SelectionEntity> getList() {
        return list;
    }

    public void setList(List<SelectionEntity> list) {
        this.list = list;
    }
}
