/*
 * Carries one build record made of an id and three version numbers held as doubles, plus six text
 * fields. Plain getters and setters move each value in and out unchecked, and toString lists every
 * field in declaration order.
 */
package com.jaltenor.maker.app.lyricsmaker.model;

public class Build_management {

    /**
     * A double that was never assigned reads 0.0, which compares below any positive version. Held
     * as a double, a version written 1.10 becomes 1.1 and so sorts below 1.9.
     */
    private double id;
    private double current_version;
    private double min_version;

    /**
     * String fields stay null until set.
     */
    private String platform;
    private String app_name;
    private String force_title;
    private String soft_title;
    private String app_type;
    private String update_text;
    private double special_update_version;

    public double getId() {
        return id;
    }

    public void setId(double id) {
        this.id = id;
    }

    public double getCurrent_version() {
        return current_version;
    }

    public void setCurrent_version(double current_version) {
        this.current_version = current_version;
    }

    public double getMin_version() {
        return min_version;
    }

    public void setMin_version(double min_version) {
        this.min_version = min_version;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getForce_title() {
        return force_title;
    }

    public void setForce_title(String force_title) {
        this.force_title = force_title;
    }

    public String getSoft_title() {
        return soft_title;
    }

    public void setSoft_title(String soft_title) {
        this.soft_title = soft_title;
    }

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public String getUpdate_text() {
        return update_text;
    }

    public void setUpdate_text(String update_text) {
        this.update_text = update_text;
    }

    public double getSpecial_update_version() {
        return special_update_version;
    }

    public void setSpecial_update_version(double special_update_version) {
        this.special_update_version = special_update_version;
    }

    /**
     * Builds a one-line summary in which string fields are wrapped in single quotes, so a null one
     * prints as platform='null'. special_update_version is quoted as well even though it is a
     * double, for example special_update_version='2.0'.
     */
    @Override
    public String toString() {
        return "Build_management{" +
                "id=" + id +
                ", current_version=" + current_version +
                ", min_version=" + min_version +
                ", platform='" + platform + '\'' +
                ", app_name='" + app_name + '\'' +
                ", force_title='" + force_title + '\'' +
                ", soft_title='" + soft_title + '\'' +
                ", app_type='" + app_type + '\'' +
                ", update_text='" + update_text + '\'' +
                ", special_update_version='" + special_update_version + '\'' +
                '}';
    }
}
