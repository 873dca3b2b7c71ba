/*
 * Groups two serializable status holders: one holds a thumbs-up flag and a like count, and the
 * other holds an author id, an author type and a follow flag. The outer class has no fields of its
 * own. Both holders are inner classes, not static ones, so each instance needs an enclosing
 * H5StatusBean. Serializing a holder also writes that enclosing object, which works because the
 * outer class is Serializable too.
 */
package com.drabera.bean;

import java.io.Serializable;

public class H5StatusBean implements Serializable {

    public class likeStatus implements Serializable {
        private boolean isThumbsUp;
        private int fabulousNum;

        /**
         * With the doubled Is prefix, JavaBeans naming reads this getter and setIsThumbsUp as a
         * boolean property named isThumbsUp.
         */
        public boolean isIsThumbsUp() {
            return isThumbsUp;
        }

        public void setIsThumbsUp(boolean isThumbsUp) {
            this.isThumbsUp = isThumbsUp;
        }

        public int getFabulousNum() {
            return fabulousNum;
        }

        public void setFabulousNum(int fabulousNum) {
            this.fabulousNum = fabulousNum;
        }

    }

     public class lookStatus implements Serializable{

        private int author;
        private String authorType;
        private boolean isFollow;

         /**
          * Same naming pattern as isIsThumbsUp, so the bean property is named isFollow.
          */
         public boolean isIsFollow() {
             return isFollow;
         }

         public void setIsFollow(boolean isFollow) {
             this.isFollow = isFollow;
         }

         public String getAuthorType() {
             return authorType;
         }

         public void setAuthorType(String authorType) {
             this.authorType = authorType;
         }

         public int getAuthor() {
             return author;
         }

         public void setAuthor(int author) {
             this.author = author;
         }


    }

}
