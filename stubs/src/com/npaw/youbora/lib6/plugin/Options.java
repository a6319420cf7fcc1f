// Stand-in for NPAW Youbora lib6 (not served): a plain stand-in that keeps the options and logs the events it is
// given; nothing is sent anywhere.
package com.npaw.youbora.lib6.plugin;

/** What the analytics report about the device, the account and the content. */
public class Options {
    private String accountCode;
    public String getAccountCode() { return accountCode; }
    public void setAccountCode(String value) { accountCode = value; }
    private String username;
    public String getUsername() { return username; }
    public void setUsername(String value) { username = value; }
    private String deviceCode;
    public String getDeviceCode() { return deviceCode; }
    public void setDeviceCode(String value) { deviceCode = value; }
    private String deviceType;
    public String getDeviceType() { return deviceType; }
    public void setDeviceType(String value) { deviceType = value; }
    private String deviceId;
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String value) { deviceId = value; }
    private String appReleaseVersion;
    public String getAppReleaseVersion() { return appReleaseVersion; }
    public void setAppReleaseVersion(String value) { appReleaseVersion = value; }
    private Boolean enabled = true;
    public Boolean getEnabled() { return enabled; }
    public void setEnabled(Boolean value) { enabled = value; }
    private Boolean waitForMetadata;
    public Boolean getWaitForMetadata() { return waitForMetadata; }
    public void setWaitForMetadata(Boolean value) { waitForMetadata = value; }
    private java.util.ArrayList<String> pendingMetadata;
    public java.util.ArrayList<String> getPendingMetadata() { return pendingMetadata; }
    public void setPendingMetadata(java.util.ArrayList<String> value) { pendingMetadata = value; }
    private String contentTitle;
    public String getContentTitle() { return contentTitle; }
    public void setContentTitle(String value) { contentTitle = value; }
    private String contentEpisodeTitle;
    public String getContentEpisodeTitle() { return contentEpisodeTitle; }
    public void setContentEpisodeTitle(String value) { contentEpisodeTitle = value; }
    private String contentId;
    public String getContentId() { return contentId; }
    public void setContentId(String value) { contentId = value; }
    private String contentType;
    public String getContentType() { return contentType; }
    public void setContentType(String value) { contentType = value; }
    private String contentPlaybackType;
    public String getContentPlaybackType() { return contentPlaybackType; }
    public void setContentPlaybackType(String value) { contentPlaybackType = value; }
    private Boolean contentIsLive;
    public Boolean getContentIsLive() { return contentIsLive; }
    public void setContentIsLive(Boolean value) { contentIsLive = value; }
    private String contentGenre;
    public String getContentGenre() { return contentGenre; }
    public void setContentGenre(String value) { contentGenre = value; }
    private String contentResource;
    public String getContentResource() { return contentResource; }
    public void setContentResource(String value) { contentResource = value; }
    private String contentChannel;
    public String getContentChannel() { return contentChannel; }
    public void setContentChannel(String value) { contentChannel = value; }
    private String contentDrm;
    public String getContentDrm() { return contentDrm; }
    public void setContentDrm(String value) { contentDrm = value; }
    private String contentTransactionCode;
    public String getContentTransactionCode() { return contentTransactionCode; }
    public void setContentTransactionCode(String value) { contentTransactionCode = value; }
    private String contentCustomDimension1;
    public String getContentCustomDimension1() { return contentCustomDimension1; }
    public void setContentCustomDimension1(String value) { contentCustomDimension1 = value; }
    private String contentCustomDimension2;
    public String getContentCustomDimension2() { return contentCustomDimension2; }
    public void setContentCustomDimension2(String value) { contentCustomDimension2 = value; }
    private String contentCustomDimension3;
    public String getContentCustomDimension3() { return contentCustomDimension3; }
    public void setContentCustomDimension3(String value) { contentCustomDimension3 = value; }
    private String contentCustomDimension4;
    public String getContentCustomDimension4() { return contentCustomDimension4; }
    public void setContentCustomDimension4(String value) { contentCustomDimension4 = value; }
    private String contentCustomDimension5;
    public String getContentCustomDimension5() { return contentCustomDimension5; }
    public void setContentCustomDimension5(String value) { contentCustomDimension5 = value; }
}
