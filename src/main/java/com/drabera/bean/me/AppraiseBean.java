/*
 * Holds one evaluation record with its list of per-post child entries. Apart from the selection
 * flag, the top-level fields can only be read, while each child also lets its savaStarNum string
 * be replaced.
 */
package com.drabera.bean.me;

import java.util.List;

public class AppraiseBean {
    private List<ChildrenBean> children;
    private int evaluationState;
    private String content;
    private String createDate;
    private String leavedTime;
    private String organName;
    private String projectName;
    private String logo;
    private int id;
    /**
     * This flag is public and read directly, since there is no getter; setChoosed writes the same
     * field, and it starts false.
     */
    public boolean isChoosed;

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public int getEvaluationState() {
        return evaluationState;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getLeavedTime() {
        return leavedTime;
    }

    public String getOrganName() {
        return organName;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getLogo() {
        return logo;
    }

    public int getId() {
        return id;
    }

    public void setChoosed(boolean Choosed) {
        this.isChoosed = Choosed;
    }

    /**
     * Static nested, so a child holds no reference to an AppraiseBean; starNum is an int while
     * savaStarNum is a separate String that only its setter changes.
     */
    public static class ChildrenBean {
        private String postName;
        private int starNum;
        private String savaStarNum;
        private int id;
        private int staffId;

        public String getPostName() {
            return postName;
        }

        public int getStarNum() {
            return starNum;
        }

        public String getSavaStarNum() {
            return savaStarNum;
        }

        public void setSavaStarNum(String savaStarNum) {
            this.savaStarNum = savaStarNum;
        }

        public int getId() {
            return id;
        }

        public int getStaffId() {
            return staffId;
        }
    }
}
