/*
 * Reply holder for pictures. Each picture has an image address and a link target, both strings
 * taken as sent.
 */
package com.norvorix.vn.entity;

import java.util.List;

/**
 * Answer of focusPicture/findPictures: the pop-up pictures, first one shown.
 */
public class FocusPictureEntity {

    /**
     * May be null or empty, so taking the first entry needs both a null check and a size check.
     */
    private List<FindPictureEntity> findPictureEntity;

    public List<FindPictureEntity> getFindPictureEntity() {
        return findPictureEntity;
    }

    public void setFindPictureEntity(List<FindPictureEntity> findPictureEntity) {
        this.findPictureEntity = findPictureEntity;
    }

    /**
     * A picture address and the page it links to.
     */
    public static class FindPictureEntity {

        private String image;
        private String link;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
