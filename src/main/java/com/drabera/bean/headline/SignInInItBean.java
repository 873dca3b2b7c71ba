/*
 * Groups sign-in state into one object: top-level counters for points and days, an int sign-in
 * flag, a page state value, and two nested task-state beans. The nested classes
 * PointTaskStateVoBean and TaskStateVOBean declare the same thirteen int fields with the same
 * accessors but are distinct types, so one cannot be assigned to the other's field without copying
 * each value. Both nested references are null until their setters run, so callers must check
 * before reading through them.
 */
package com.drabera.bean.headline;

public class SignInInItBean {
    private int currentPoint;
    private int dayNum;
    private int dayPoint;
    /**
     * isSigned is an int rather than a boolean, so it holds whatever integer was set, and 0 when
     * never set.
     */
    private int isSigned;
    /**
     * Null until setPointTaskStateVo runs; the getter then returns that null rather than an empty
     * bean.
     */
    private PointTaskStateVoBean pointTaskStateVo;
    /**
     * signPageState is a bare int with no checks; any value the setter gets is kept.
     */
    private int signPageState;
    /**
     * Independent of pointTaskStateVo: setting one leaves the other untouched, and it is also null
     * until its own setter runs.
     */
    private TaskStateVOBean taskStateVO;

    public int getCurrentPoint() {
        return currentPoint;
    }

    public void setCurrentPoint(int currentPoint) {
        this.currentPoint = currentPoint;
    }

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public int getDayPoint() {
        return dayPoint;
    }

    public void setDayPoint(int dayPoint) {
        this.dayPoint = dayPoint;
    }

    public int getIsSigned() {
        return isSigned;
    }

    public void setIsSigned(int isSigned) {
        this.isSigned = isSigned;
    }

    /**
     * Returns the stored nested instance itself, so changes made through the returned bean are
     * visible through this object as well.
     */
    public PointTaskStateVoBean getPointTaskStateVo() {
        return pointTaskStateVo;
    }

    /**
     * Stores the reference without copying, so later changes to the argument also show up here.
     */
    public void setPointTaskStateVo(PointTaskStateVoBean pointTaskStateVo) {
        this.pointTaskStateVo = pointTaskStateVo;
    }

    public int getSignPageState() {
        return signPageState;
    }

    public void setSignPageState(int signPageState) {
        this.signPageState = signPageState;
    }

    public TaskStateVOBean getTaskStateVO() {
        return taskStateVO;
    }

    public void setTaskStateVO(TaskStateVOBean taskStateVO) {
        this.taskStateVO = taskStateVO;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing SignInInItBean and can be
     * created on its own.
     */
    public static class PointTaskStateVoBean {
        /**
         * Each task field is a plain int that defaults to 0; none is bounded, so counts or status
         * codes are stored exactly as given.
         */
        private int bindCellPhoneNumber;
        private int doneFirstRegistration;
        private int focusOnPeopleYouLike;
        private int perfectTheImageOfTheHead;
        private int readingInformation;
        private int releaseAdiary;
        private int releaseComments;
        private int releaseSmallVideo;
        private int replyComments;
        private int settingUserNicknames;
        private int shareSmallVideos;
        private int signInEveryDay;
        private int viewSmallVideos;

        public int getBindCellPhoneNumber() {
            return bindCellPhoneNumber;
        }

        public void setBindCellPhoneNumber(int bindCellPhoneNumber) {
            this.bindCellPhoneNumber = bindCellPhoneNumber;
        }

        public int getDoneFirstRegistration() {
            return doneFirstRegistration;
        }

        public void setDoneFirstRegistration(int doneFirstRegistration) {
            this.doneFirstRegistration = doneFirstRegistration;
        }

        public int getFocusOnPeopleYouLike() {
            return focusOnPeopleYouLike;
        }

        public void setFocusOnPeopleYouLike(int focusOnPeopleYouLike) {
            this.focusOnPeopleYouLike = focusOnPeopleYouLike;
        }

        public int getPerfectTheImageOfTheHead() {
            return perfectTheImageOfTheHead;
        }

        public void setPerfectTheImageOfTheHead(int perfectTheImageOfTheHead) {
            this.perfectTheImageOfTheHead = perfectTheImageOfTheHead;
        }

        public int getReadingInformation() {
            return readingInformation;
        }

        public void setReadingInformation(int readingInformation) {
            this.readingInformation = readingInformation;
        }

        public int getReleaseAdiary() {
            return releaseAdiary;
        }

        public void setReleaseAdiary(int releaseAdiary) {
            this.releaseAdiary = releaseAdiary;
        }

        public int getReleaseComments() {
            return releaseComments;
        }

        public void setReleaseComments(int releaseComments) {
            this.releaseComments = releaseComments;
        }

        public int getReleaseSmallVideo() {
            return releaseSmallVideo;
        }

        public void setReleaseSmallVideo(int releaseSmallVideo) {
            this.releaseSmallVideo = releaseSmallVideo;
        }

        public int getReplyComments() {
            return replyComments;
        }

        public void setReplyComments(int replyComments) {
            this.replyComments = replyComments;
        }

        public int getSettingUserNicknames() {
            return settingUserNicknames;
        }

        public void setSettingUserNicknames(int settingUserNicknames) {
            this.settingUserNicknames = settingUserNicknames;
        }

        public int getShareSmallVideos() {
            return shareSmallVideos;
        }

        public void setShareSmallVideos(int shareSmallVideos) {
            this.shareSmallVideos = shareSmallVideos;
        }

        public int getSignInEveryDay() {
            return signInEveryDay;
        }

        public void setSignInEveryDay(int signInEveryDay) {
            this.signInEveryDay = signInEveryDay;
        }

        public int getViewSmallVideos() {
            return viewSmallVideos;
        }

        public void setViewSmallVideos(int viewSmallVideos) {
            this.viewSmallVideos = viewSmallVideos;
        }
    }

    /**
     * Same field names and accessors as PointTaskStateVoBean but a separate type. Code that
     * handles both must do so for each class, and a change to one field list does not carry over
     * to the other.
     */
    public static class TaskStateVOBean {
        /**
         * As in the sibling class, every field here is an int that reads 0 until set.
         */
        private int bindCellPhoneNumber;
        private int doneFirstRegistration;
        private int focusOnPeopleYouLike;
        private int perfectTheImageOfTheHead;
        private int readingInformation;
        private int releaseAdiary;
        private int releaseComments;
        private int releaseSmallVideo;
        private int replyComments;
        private int settingUserNicknames;
        private int shareSmallVideos;
        private int signInEveryDay;
        private int viewSmallVideos;

        public int getBindCellPhoneNumber() {
            return bindCellPhoneNumber;
        }

        public void setBindCellPhoneNumber(int bindCellPhoneNumber) {
            this.bindCellPhoneNumber = bindCellPhoneNumber;
        }

        public int getDoneFirstRegistration() {
            return doneFirstRegistration;
        }

        public void setDoneFirstRegistration(int doneFirstRegistration) {
            this.doneFirstRegistration = doneFirstRegistration;
        }

        public int getFocusOnPeopleYouLike() {
            return focusOnPeopleYouLike;
        }

        public void setFocusOnPeopleYouLike(int focusOnPeopleYouLike) {
            this.focusOnPeopleYouLike = focusOnPeopleYouLike;
        }

        public int getPerfectTheImageOfTheHead() {
            return perfectTheImageOfTheHead;
        }

        public void setPerfectTheImageOfTheHead(int perfectTheImageOfTheHead) {
            this.perfectTheImageOfTheHead = perfectTheImageOfTheHead;
        }

        public int getReadingInformation() {
            return readingInformation;
        }

        public void setReadingInformation(int readingInformation) {
            this.readingInformation = readingInformation;
        }

        public int getReleaseAdiary() {
            return releaseAdiary;
        }

        public void setReleaseAdiary(int releaseAdiary) {
            this.releaseAdiary = releaseAdiary;
        }

        public int getReleaseComments() {
            return releaseComments;
        }

        public void setReleaseComments(int releaseComments) {
            this.releaseComments = releaseComments;
        }

        public int getReleaseSmallVideo() {
            return releaseSmallVideo;
        }

        public void setReleaseSmallVideo(int releaseSmallVideo) {
            this.releaseSmallVideo = releaseSmallVideo;
        }

        public int getReplyComments() {
            return replyComments;
        }

        public void setReplyComments(int replyComments) {
            this.replyComments = replyComments;
        }

        public int getSettingUserNicknames() {
            return settingUserNicknames;
        }

        public void setSettingUserNicknames(int settingUserNicknames) {
            this.settingUserNicknames = settingUserNicknames;
        }

        public int getShareSmallVideos() {
            return shareSmallVideos;
        }

        public void setShareSmallVideos(int shareSmallVideos) {
            this.shareSmallVideos = shareSmallVideos;
        }

        public int getSignInEveryDay() {
            return signInEveryDay;
        }

        public void setSignInEveryDay(int signInEveryDay) {
            this.signInEveryDay = signInEveryDay;
        }

        public int getViewSmallVideos() {
            return viewSmallVideos;
        }

        /**
         * Like every setter in this class, stores the value with no check and no effect on the
         * other task fields or on the outer bean.
         */
        public void setViewSmallVideos(int viewSmallVideos) {
            this.viewSmallVideos = viewSmallVideos;
        }
    }
}
