/*
 * Builds the config and asset URLs the app fetches, choosing a regional variant from a country or
 * region code. detectRegion maps the device language to a country through RegionConfig's locale
 * list. rewriteUrlForRegion swaps the bucket and region names for EU or Asian countries.
 * selectStorageUrl picks a storage host from BaseCommonInfo using RegionConfig's primary region.
 * Callers set the host fields through the setters, and the URL getters read them; if a getter runs
 * first, its host part is empty.
 */
package app.config

import com.tp.config.model.BaseCommonInfo
import java.util.Locale

object StorageUrls {
    private var primaryHost: String = ""
        private set
    private var secondaryHost: String = ""
        private set
    var defaultHost = "cdn.example"
        private set
    private var storageHost: String = ""
        private set

    fun detectRegion(): String {
        // Only the language part is used. It is lowercased with ENGLISH so that locale-specific
        // casing rules cannot change it.
        val locale = java.util.Locale.getDefault().language.lowercase(java.util.Locale.ENGLISH)

        // Check against supported locales
        for (supportedLocale in RegionConfig.getSupportedLocales()) {
            // The first match wins: language pt matches pt_BR and returns BR. A language with no
            // entry falls through to the default region.
            if (supportedLocale.startsWith(locale)) {
                return supportedLocale.replace("${locale}_", "")
            }
        }

        // Fall back to default region
        return RegionConfig.getDefaultRegion()
    }

    fun getConfigUrl(appId: String): String {
        // The base path, appId and gz_data.json are joined directly, with no separator added
        // between them.
        return concat(
            "https://config.example/configs-sdk28/",
            appId, "gz_data.json"
        )
    }
    fun getConfigUrlForCountry(countryName: String, appId: String): String {
        val rewrittenUrl =
            "https://s3-us-west-2.amazonaws.com/configstorage/".plus(appId).plus("gz_data.json")
        // The URL is built with the US bucket and region names so that rewriteUrlForRegion can
        // swap them.
        return rewriteUrlForRegion(countryName, rewrittenUrl)
    }

    fun rewriteUrlForRegion(countryCode: String, originUrl: String): String {
        // The lowercased code is searched for as a substring of these comma-bounded lists. For
        // example, FR becomes fr and matches the EU list, which turns configstorage into
        // configstorageeu and us-west-2 into eu-west-2.
        val euCountries =
            ",al,ad,at,by,be,ba,bg,hr,cy,cz,dk,ee,fo,fi,fr,de,gi,gr,hu,is,ie,im,it,rs,lv,li,lt,lu,mk,mt,md,mc,me,nl,no,pl,pt,ro,ru,sm,rs,sk,si,es,se,ch,ua,gb,va,rs,ml,so,ng,ci,uz,au,ye,mr,bf,ly,sn,"
        val asiaCountries =
            ",af,am,az,bh,bd,bt,bn,kh,cx,cc,io,ge,id,ir,iq,il,jo,kz,kw,kg,la,lb,mo,my,mv,mn,mm,np,kp,om,ps,ph,qa,sa,sg,lk,sy,tj,th,tr,tm,ae,vn,tw,jp,kr,hk,cn,"

        // EU is tested before Asia, so it takes precedence. A code found in neither list returns
        // originUrl unchanged.
        return when {
            euCountries.contains(countryCode.lowercase(Locale.ENGLISH)) -> {
                originUrl.replace("configstorage", "configstorageeu")
                    .replace("us-west-2", "eu-west-2")
            }

            asiaCountries.contains(countryCode.lowercase(Locale.ENGLISH)) -> {
                originUrl.replace("configstorage", "configstorageasia")
                    .replace("us-west-2", "ap-southeast-1")
            }

            else -> originUrl
        }
    }




    fun getPrimaryHost(): String {
        return primaryHost
    }

    fun setPrimaryHost(host: String) {
        this.primaryHost = host
    }

    fun setSecondaryHost(host: String) {
        this.secondaryHost = host
    }

    fun setStorageHost(host: String) {
        this.storageHost = host
    }

    fun getDefaultStorageUrl(): String {
        return String.format("https://%s", storageHost) + "/parallaxstorage/"
    }

    fun getStorageUrl(): String {
        return String.format("https://%s", storageHost) + "/parallaxstorage/"
    }

    fun getSecondary3dUrl(): String {
        return String.format("https://%s", secondaryHost) + "/parallax3d/"
    }

    fun getPrimary3dUrl(): String {
        return String.format("https://%s", primaryHost) + "/parallax3d/"
    }

    fun getThumbnailUrl(packageName: String?): String {
        return String.format("https://%s", primaryHost) + "/parallax3d/thumbnails/" + packageName + ".jpg"
    }
    /**
     * Each value is a comma-joined list of upper-case codes. selectStorageUrl checks the primary
     * region against it with a case-sensitive contains, so a lower-case region such as fr does not
     * match EU.
     */
    enum class Region constructor(val value: String) {
        US("US,CA"),
        EU(
            "AL,AD,AT,BY,BE,BA,BG,HR,CY,CZ,DK,EE,FO,FI,FR,DE,GI,GR,HU,IS,IE,IM,IN,IT,RS,LV,LI,LT,LU,MK,MT,MD,MC,ME,NL,NO,PL,PT,RO,RU,SM,RS,SK,SI,ES,SE,CH,UA,GB,VA,RS,ML,SO,NG,CI,UZ,AU,YE,MR,BF,LY,SN,ZA,"
        ),
        SA("BR,MX,CO,AR,CL,PE,VE,BO,PY,UY"),
        EA("TW,JP,KR,HK,CN"),
        ASIA(
            "AF,AM,AZ,BH,BD,BT,BN,KH,CX,CC,IO,GE,ID,IR,IQ,IL,JO,KZ,KW,KG,LA,LB,MO,MY,MV,MN,MM,NP,KP,OM,PS,PH,QA,SA,SG,LK,SY,TJ,TH,TR,TM,AE"
        ),
        DE("DE"),
        VN("VN"),
        AU("AU,NZ");
    }

    private fun concat(vararg parts: String): String {
        val builder = java.lang.StringBuilder()
        for (part in parts) {
            builder.append(part)
        }
        return builder.toString()
    }

    /**
     * Selects the appropriate storage URL based on region configuration
     */
    fun selectStorageUrl(commonInfo: BaseCommonInfo): String {
        // Parse the best HA storage mapping
        val storageMappings = commonInfo.bestHaStorage.split(";")
        for (mapping in storageMappings) {
            val parts =
                mapping.split(":", limit = 2)
            // Entries without a colon are skipped.
            if (parts.size == 2) {
                // Check direct match
                if (parts[0].equals(RegionConfig.getPrimaryRegion(), ignoreCase = true)) {
                    return parts[1]
                }
                // Check regional match
                if ("US" == parts[0] && Region.US.value.contains(RegionConfig.getPrimaryRegion())) {
                    return parts[1]
                }
                if ("EU" == parts[0] && Region.EU.value.contains(RegionConfig.getPrimaryRegion())) {
                    return parts[1]
                }
                if ("SA" == parts[0] && Region.SA.value.contains(RegionConfig.getPrimaryRegion())) {
                    return parts[1]
                }
                if ("EA" == parts[0] && Region.EA.value.contains(RegionConfig.getPrimaryRegion())) {
                    return parts[1]
                }
                if ("ASIA" == parts[0] && Region.ASIA.value.contains(RegionConfig.getPrimaryRegion())) {
                    return parts[1]
                }
                if ("DE" == parts[0] && Region.DE.value.contains(RegionConfig.getPrimaryRegion())) {
                    return parts[1]
                }
                if ("VN" == parts[0] && Region.VN.value.contains(RegionConfig.getPrimaryRegion())) {
                    return parts[1]
                }
                if ("AU" == parts[0] && Region.AU.value.contains(RegionConfig.getPrimaryRegion())) {
                    return parts[1]
                }
            }
        }

        // Default selection based on region
        val euRegions =
            ",al,ad,at,by,be,ba,bg,hr,cy,cz,dk,ee,fo,fi,fr,de,gi,gr,hu,is,ie,im,in,it,rs,lv,li,lt,lu,mk,mt,md,mc,me,nl,no,pl,pt,ro,ru,sm,rs,sk,si,es,se,ch,ua,gb,va,rs,ml,so,ng,ci,uz,au,ye,mr,bf,ly,sn,za"
        val asiaRegions =
            ",af,am,az,bh,bd,bt,bn,kh,cx,cc,io,ge,id,ir,iq,il,jo,kz,kw,kg,la,lb,mo,my,mv,mn,mm,np,kp,om,ps,ph,qa,sa,sg,lk,sy,tj,th,tr,tm,ae,vn,"

        return when {
            euRegions.contains(RegionConfig.getPrimaryRegion(), ignoreCase = true) -> {
                commonInfo.parallaxStorageEU
            }
            asiaRegions.contains(RegionConfig.getPrimaryRegion(), ignoreCase = true) -> {
                commonInfo.parallaxStorageAsiaAustralia
            }
            else -> {
                commonInfo.parallaxStorageAmerica
            }
        }
    }

}
