/*
 * SharedPreferencesRepository declares a reader for each persisted value and, for most, a matching
 * writer. The values cover feature flags, device and account identifiers, tokens, playback options
 * and PRM session data. Callers such as WeatherRepositoryImp hold only this interface. Some values
 * break the get/set pairing: they are written through save methods, cleared through remove
 * methods, or read with an argument. getLastPacksUpdateTimestamp has no writer at all.
 */
package ar.com.valrorel.androidtv.core.utils;

import java.util.List;

import ar.com.valrorel.androidtv.core.features.auth.models.CacheToken;
import ar.com.valrorel.androidtv.core.features.geo.Country;
import ar.com.valrorel.core.accounts.domain.models.ProductType;

/**
 * Responsible for providing all the information to shared preferences.
 *
 * Declared with Java getters and setters, which its implementation overrides and which Kotlin
 * callers reach both as properties (jwt, deviceId) and as calls (getJwt(), setJwt(...)).
 */
public interface SharedPreferencesRepository {
    /**
     * These boolean pairs use the get prefix, so Kotlin names each property without it, for
     * example myAccountMenuButtonEnabled.
     */
    boolean getMyAccountMenuButtonEnabled();
    void setMyAccountMenuButtonEnabled(boolean enabled);
    boolean getSalesOnTvSubscriptionsEnabled();
    void setSalesOnTvSubscriptionsEnabled(boolean enabled);
    boolean getBundlesNativeEnabled();
    void setBundlesNativeEnabled(boolean enabled);
    boolean getBundlesQrMyAccountEnabled();
    void setBundlesQrMyAccountEnabled(boolean enabled);
    boolean getBundlesQrSubscriptionsEnabled();
    void setBundlesQrSubscriptionsEnabled(boolean enabled);
    boolean getSkinnyFlavor();
    void setSkinnyFlavor(boolean isSkinny);
    String getMacAddress();
    void setMacAddress(String mac);
    String getDeviceId();
    void setDeviceId(String deviceId);
    String getCustomerId();
    void setCustomerId(String id);
    String getExternalId();
    void setExternalId(String externalId);
    boolean getRefreshContinueWatching();
    void setRefreshContinueWatching(boolean isEnable);
    String getAndroidUniqueId();
    void setAndroidUniqueId(String androidUniqueId);
    String getCastHostUrl();
    void setCastHostUrl(String url);
    /**
     * It stores and returns a whole CacheToken object, unlike the primitive and string values
     * around it.
     */
    CacheToken getCacheToken();
    void setCacheToken(CacheToken cacheToken);
    boolean getDrmProxyState();
    void setDrmProxyState(boolean isEnable);
    boolean getDrmLogFailFullState();
    void setDrmLogFailFullState(boolean state);
    long getLastCurrentTimeStopApp();
    void setLastCurrentTimeStopApp(long currentMillis);
    /**
     * Read-only here, so the interface gives no way to set it.
     */
    long getLastPacksUpdateTimestamp();
    String getLastSelectedProfileId();
    void setLastSelectedProfileId(String id);
    boolean getRefreshMyListVOD();
    void setRefreshMyListVOD(boolean isEnable);
    String getLastLoggedEmail();
    void setLastLoggedEmail(String email);
    /**
     * The primary, plain and bearer tokens, and the PRM token further down, are four separate
     * values with their own accessors; the interface links none of them.
     */
    String getPrimaryJwt();
    void setPrimaryJwt(String jwt);
    String getJwt();
    void setJwt(String jwt);
    String getJwtBaerer();
    void setJwtBaerer(String jwt);
    List<String> getPacks();
    void setPacks(List<String> packs);
    boolean getRecordingsState();
    void setRecordingsState(boolean isEnable);
    boolean getParentalControlEnabled();
    void setParentalControlEnabled(boolean enabled);
    /**
     * Written only through saveRetailInactive.
     */
    boolean isRetailInactive();
    int getSubtitleSize();
    void setSubtitleSize(int option);
    int getSubtitleLetterFormat();
    void setSubtitleLetterFormat(int option);
    String getMultiRightVuid();
    void setMultiRightVuid(String multiRightVuid);

    String getFlowIdSelected();
    void setFlowIdSelected(String flowId);
    /**
     * The is prefix makes Kotlin see isNeededCallDecoType as a var property, with
     * setNeededCallDecoType as its setter. The same holds for isMoraClient and the isFf pairs at
     * the end.
     */
    boolean isNeededCallDecoType();
    void setNeededCallDecoType(boolean isNeededDecoType);
    boolean getReloadGOP();
    void setReloadGOP(boolean reload);

    String getDecoType();
    void setDecoType(String decoType);
    String getAccountId();
    void setAccountId(String id);
    String getClientType();
    void setClientType(String client);
    String getClientCRM();
    void setClientCRM(String crm);

    String getFlowBoxSerial();
    void setFlowBoxSerial(String serial);

    ProductType getProductType();
    void setProductType(ProductType type);
    boolean isMoraClient();
    void setMoraClient(boolean isMoraClient);
    /**
     * Written through moraShownInHome and read back through wasMoraShownInHome.
     */
    void moraShownInHome(boolean isMoraShownInHome);
    /**
     * Its name has neither a get nor an is prefix, so Kotlin gives no property for this value and
     * callers use the two calls.
     */
    boolean wasMoraShownInHome();
    boolean getConcurrencyState();
    void setConcurrencyState(boolean state);

    /**
     * The PRM session and resource ids are written by save and cleared by remove, with no set
     * method, so Kotlin sees their getters only as read-only properties.
     */
    void savePRMSessionID(String prmSessionId);
    void savePRMResourceID(String prmResourceId);
    void removePRMSessionID();
    void removePRMResourceID();
    String getPRMSessionID();
    String getPRMResourceID();
    void setPRMContentSourceId(String id);
    /**
     * Because it takes an argument, Kotlin callers must call it as a method and pass defaultValue
     * each time; the same goes for getPRMContentSourceType.
     */
    String getPRMContentSourceId(String defaultValue);
    void setPRMContentSourceType(String type);
    String getPRMContentSourceType(String defaultValue);
    /**
     * Strings here, although setLocation takes both coordinates as Double.
     */
    String getLon();
    String getLat();
    String getPRMJwt();
    void setPRMJwt(String prmJwt);
    /**
     * It is named save rather than set, so Kotlin exposes isRetailInactive as a read-only property
     * and writes must go through this call.
     */
    void saveRetailInactive(boolean isRetailInactive);

    void saveMenuCurrentPage(int currentPageId);
    /**
     * Written only through saveMenuCurrentPage.
     */
    int getMenuCurrentPage();

    /**
     * Latitude comes first here, while the getters above are declared longitude first.
     */
    void setLocation(double lat, double lon);
    void setRegion(int region);
    /**
     * Exposed as a Country but written through setRegion as an Int.
     */
    Country getRegion();

    /**
     * Whether the bundles of the account are known (the navigation panel stores it after loading
     * them).
     */
    void saveBundlesState(boolean hasBundles);
    boolean isFfSsoPgBundleEnabled();
    void setFfSsoPgBundleEnabled(boolean enabled);
    boolean isFfSalesOnTvSubscriptionsLandingEnabled();
    void setFfSalesOnTvSubscriptionsLandingEnabled(boolean enabled);
    boolean isFfBundlesQrEnabled();
    void setFfBundlesQrEnabled(boolean enabled);
}
