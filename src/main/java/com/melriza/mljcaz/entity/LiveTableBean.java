/*
 * Mutable holder for a record with top-level counters, experience values kept as text, and a list
 * of nested LadderVOListDTO entries that carry their own task fields. Every field on both classes
 * is private and is reached only through a getter that returns it and a setter that overwrites it.
 * Neither class validates input, applies defaults or derives values. No code links the outer
 * experience and goldToExperience fields to the same-named fields of the list entries, so callers
 * must keep them consistent themselves.
 */
package com.melriza.mljcaz.entity;

import java.util.List;

public class LiveTableBean {
    /**
     * The Integer counters in this class start as null, not 0, so unboxing one that was never set
     * throws NullPointerException.
     */
    private Integer advNum;
    /**
     * Experience amounts are kept as Strings, so callers must parse them before doing arithmetic;
     * for example "120" becomes the number 120 only after Integer.parseInt.
     */
    private String experience;
    private String goldToExperience;
    /**
     * isLive and live are separate Integer fields with no code relating them, so setting one
     * leaves the other unchanged.
     */
    private Integer isLive;
    private List<LadderVOListDTO> ladderVOList;
    private Integer live;
    private String liveExperience;
    private String nextExperience;
    private Integer signNum;
    private String uid;
    private Integer videoNum;

    public String getGoldToExperience() {
        return goldToExperience;
    }

    public void setGoldToExperience(String goldToExperience) {
        this.goldToExperience = goldToExperience;
    }

    public Integer getAdvNum() {
        return advNum;
    }

    public void setAdvNum(Integer advNum) {
        this.advNum = advNum;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public Integer getIsLive() {
        return isLive;
    }

    public void setIsLive(Integer isLive) {
        this.isLive = isLive;
    }

    public List<LadderVOListDTO> getLadderVOList() {
        return ladderVOList;
    }

    /**
     * The setter keeps the caller's list reference rather than a copy, and the getter hands back
     * that same reference, so adding to the returned list changes this bean. Null is stored as
     * given, so callers that iterate must check for it.
     */
    public void setLadderVOList(List<LadderVOListDTO> ladderVOList) {
        this.ladderVOList = ladderVOList;
    }

    public Integer getLive() {
        return live;
    }

    public void setLive(Integer live) {
        this.live = live;
    }

    public String getLiveExperience() {
        return liveExperience;
    }

    public void setLiveExperience(String liveExperience) {
        this.liveExperience = liveExperience;
    }

    public String getNextExperience() {
        return nextExperience;
    }

    public void setNextExperience(String nextExperience) {
        this.nextExperience = nextExperience;
    }

    public Integer getSignNum() {
        return signNum;
    }

    public void setSignNum(Integer signNum) {
        this.signNum = signNum;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Integer getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(Integer videoNum) {
        this.videoNum = videoNum;
    }

    /**
     * Holds one entry of ladderVOList using plain fields only; because it is static, it can be
     * created without an outer LiveTableBean instance.
     */
    public static class LadderVOListDTO {
        private String buttonName;
        private String createTime;
        private String experience;
        private String goldToExperience;
        private String id;
        /**
         * ladder, live, taskNumber and taskType are boxed Integers that stay null until set. The
         * experience-like values and the two time stamps are Strings, and this class enforces no
         * format on them.
         */
        private Integer ladder;
        private Integer live;
        private String taskExperience;
        private String taskName;
        private Integer taskNumber;
        private Integer taskType;
        private String updateTime;

        public String getButtonName() {
            return buttonName;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getExperience() {
            return experience;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public String getGoldToExperience() {
            return goldToExperience;
        }

        public void setGoldToExperience(String goldToExperience) {
            this.goldToExperience = goldToExperience;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Integer getLadder() {
            return ladder;
        }

        public void setLadder(Integer ladder) {
            this.ladder = ladder;
        }

        public Integer getLive() {
            return live;
        }

        public void setLive(Integer live) {
            this.live = live;
        }

        public String getTaskExperience() {
            return taskExperience;
        }

        public void setTaskExperience(String taskExperience) {
            this.taskExperience = taskExperience;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public Integer getTaskNumber() {
            return taskNumber;
        }

        public void setTaskNumber(Integer taskNumber) {
            this.taskNumber = taskNumber;
        }

        public Integer getTaskType() {
            return taskType;
        }

        public void setTaskType(Integer taskType) {
            this.taskType = taskType;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
