/*
 * Holds named-entity results sorted into 45 category lists of NlpNerEntity and converts them to
 * and from JSON. Results come in through fromJson(), which reads a JSON object holding one array
 * per category, or through fromJsonArray(), which sorts a list of OIntent by type into six of the
 * categories. They can also come from the 38-list constructor, the setters, or direct field access
 * within the package. Both static builders start from the no-argument constructor, so every list
 * exists before they append to it. toJson() turns the lists back into one JSON object and
 * toString() renders that object as text. Getters and setters pass the lists by reference, so
 * callers and this object share the same list instances.
 */
package com.oplus.rom.rensalia.protocol.nlp;

import androidx.annotation.NonNull;

import com.oplus.aiunit.core.protocol.ValueType;
import com.oplus.ointent.api.config.IntentType;
import com.oplus.ointent.api.config.OIntent;
import com.oplus.rom.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are mutable and no method synchronizes. Whoever passes in or reads out a list shares
 * it with this object, so a change made through either reference shows up in the next toJson().
 */
public class NlpNerInformationResult implements ValueType {
    /**
     * Gives every one of the 45 categories its own empty ArrayList. fromJson() and fromJsonArray()
     * depend on this because they call add() on any category without a null check. toJson()
     * depends on it too, because it reads size() on 39 of the lists.
     */
    public NlpNerInformationResult() {
        name = new ArrayList<>();
        phone = new ArrayList<>();
        bankCardId = new ArrayList<>();
        standardAddress = new ArrayList<>();
        administrativeDivision = new ArrayList<>();
        oralStandardAddress = new ArrayList<>();
        oralWideAddress = new ArrayList<>();
        otherAddress = new ArrayList<>();
        autoAddress = new ArrayList<>();
        intentAddress = new ArrayList<>();
        restaurant = new ArrayList<>();
        spot = new ArrayList<>();
        supermarket = new ArrayList<>();
        entertainment = new ArrayList<>();
        officeBuilding = new ArrayList<>();
        healthcare = new ArrayList<>();
        oilElectric = new ArrayList<>();
        hotel = new ArrayList<>();
        subwayStation = new ArrayList<>();
        airportTrain = new ArrayList<>();
        busStation = new ArrayList<>();
        governmentOrganization = new ArrayList<>();
        school = new ArrayList<>();
        company = new ArrayList<>();
        bankCardName = new ArrayList<>();
        otherOrganization = new ArrayList<>();
        email = new ArrayList<>();
        taxId = new ArrayList<>();
        taxName = new ArrayList<>();
        idCardNum = new ArrayList<>();
        idCardNumExpireStart = new ArrayList<>();
        idCardNumExpireEnd = new ArrayList<>();
        carLicencePlateNum = new ArrayList<>();
        passportNum = new ArrayList<>();
        HKMacauPassportNum = new ArrayList<>();
        expressNumber = new ArrayList<>();
        trainNumber = new ArrayList<>();
        flightNumber = new ArrayList<>();
        intentTime = new ArrayList<>();
        intentSchedule = new ArrayList<>();
        intentUrl = new ArrayList<>();
        intentToken = new ArrayList<>();
        intentShopping = new ArrayList<>();
        intentPicBrowser = new ArrayList<>();
        intentPicQRCode = new ArrayList<>();

    }

    /**
     * Arguments bind by position, and autoAddress and intentAddress come last, after flightNumber,
     * not next to the other address lists. A caller that puts them in field order would mix up
     * categories without any compile error, since all 38 share one type. The lists are stored as
     * given, not copied, so the caller keeps a live handle on each. There is no parameter for
     * intentToken or the five intent lists below.
     */
    public NlpNerInformationResult(List<NlpNerEntity> name, List<NlpNerEntity> phone, List<NlpNerEntity> bankCardId,
                                   List<NlpNerEntity> standardAddress, List<NlpNerEntity> administrativeDivision,
                                   List<NlpNerEntity> oralStandardAddress, List<NlpNerEntity> oralWideAddress, List<NlpNerEntity> otherAddress,
                                   List<NlpNerEntity> restaurant, List<NlpNerEntity> spot, List<NlpNerEntity> supermarket,
                                   List<NlpNerEntity> entertainment, List<NlpNerEntity> officeBuilding, List<NlpNerEntity> healthcare,
                                   List<NlpNerEntity> oilElectric, List<NlpNerEntity> hotel, List<NlpNerEntity> subwayStation,
                                   List<NlpNerEntity> airportTrain, List<NlpNerEntity> busStation, List<NlpNerEntity> governmentOrganization,
                                   List<NlpNerEntity> school, List<NlpNerEntity> company, List<NlpNerEntity> bankCardName,
                                   List<NlpNerEntity> otherOrganization, List<NlpNerEntity> email, List<NlpNerEntity> taxId,
                                   List<NlpNerEntity> taxName, List<NlpNerEntity> idCardNum, List<NlpNerEntity> idCardNumExpireStart,
                                   List<NlpNerEntity> idCardNumExpireEnd, List<NlpNerEntity> carLicencePlateNum, List<NlpNerEntity> passportNum,
                                   List<NlpNerEntity> HKMacauPassportNum, List<NlpNerEntity> expressNumber, List<NlpNerEntity> trainNumber,
                                   List<NlpNerEntity> flightNumber, List<NlpNerEntity> autoAddress, List<NlpNerEntity> intentAddress) {
        this.name = name;
        this.phone = phone;
        this.bankCardId = bankCardId;
        this.standardAddress = standardAddress;
        this.administrativeDivision = administrativeDivision;
        this.oralStandardAddress = oralStandardAddress;
        this.oralWideAddress = oralWideAddress;
        this.otherAddress = otherAddress;
        this.restaurant = restaurant;
        this.spot = spot;
        this.supermarket = supermarket;
        this.entertainment = entertainment;
        this.officeBuilding = officeBuilding;
        this.healthcare = healthcare;
        this.oilElectric = oilElectric;
        this.hotel = hotel;
        this.subwayStation = subwayStation;
        this.airportTrain = airportTrain;
        this.busStation = busStation;
        this.governmentOrganization = governmentOrganization;
        this.school = school;
        this.company = company;
        this.bankCardName = bankCardName;
        this.otherOrganization = otherOrganization;
        this.email = email;
        this.taxId = taxId;
        this.taxName = taxName;
        this.idCardNum = idCardNum;
        this.idCardNumExpireStart = idCardNumExpireStart;
        this.idCardNumExpireEnd = idCardNumExpireEnd;
        this.carLicencePlateNum = carLicencePlateNum;
        this.passportNum = passportNum;
        this.HKMacauPassportNum = HKMacauPassportNum;
        this.expressNumber = expressNumber;
        this.trainNumber = trainNumber;
        this.flightNumber = flightNumber;
        this.autoAddress = autoAddress;
        this.intentAddress = intentAddress;
        // The seven categories with no parameter get fresh empty lists, so intentToken is never
        // null after this constructor and toJson() can read it. Each list passed above must also
        // be non-null before toJson() runs, because toJson() calls size() on 38 of them and
        // nothing here replaces a null.
        this.intentTime = new ArrayList<>();
        this.intentSchedule = new ArrayList<>();
        this.intentUrl = new ArrayList<>();
        this.intentToken = new ArrayList<>();
        this.intentShopping = new ArrayList<>();
        this.intentPicBrowser = new ArrayList<>();
        this.intentPicQRCode = new ArrayList<>();
    }

    /**
     * The fields have no access modifier, so code in the same package can read, fill or replace
     * any list directly without the getters and setters below. A list replaced with null that way
     * fails in toJson() just as one set through a setter would.
     */
    List<NlpNerEntity> name;

    /**
     * Filled by fromJson() from the "phone" key. fromJsonArray() also fills it, from PHONE
     * intents, storing only each intent's "text".
     */
    List<NlpNerEntity> phone;

    List<NlpNerEntity> bankCardId;

    List<NlpNerEntity> standardAddress;

    List<NlpNerEntity> administrativeDivision;

    List<NlpNerEntity> oralStandardAddress;

    List<NlpNerEntity> oralWideAddress;

    List<NlpNerEntity> otherAddress;

    List<NlpNerEntity> restaurant;

    List<NlpNerEntity> spot;

    List<NlpNerEntity> supermarket;

    List<NlpNerEntity> entertainment;

    List<NlpNerEntity> officeBuilding;

    List<NlpNerEntity> healthcare;

    List<NlpNerEntity> oilElectric;

    List<NlpNerEntity> hotel;

    List<NlpNerEntity> subwayStation;

    List<NlpNerEntity> airportTrain;

    List<NlpNerEntity> busStation;

    List<NlpNerEntity> governmentOrganization;

    List<NlpNerEntity> school;

    List<NlpNerEntity> company;

    List<NlpNerEntity> bankCardName;

    List<NlpNerEntity> otherOrganization;

    /**
     * Filled by fromJson() from the "email" key. fromJsonArray() also fills it, from EMAIL
     * intents, storing only each intent's "text".
     */
    List<NlpNerEntity> email;

    List<NlpNerEntity> taxId;

    List<NlpNerEntity> taxName;

    List<NlpNerEntity> idCardNum;

    List<NlpNerEntity> idCardNumExpireStart;

    List<NlpNerEntity> idCardNumExpireEnd;

    List<NlpNerEntity> carLicencePlateNum;

    List<NlpNerEntity> passportNum;

    List<NlpNerEntity> HKMacauPassportNum;

    List<NlpNerEntity> expressNumber;

    List<NlpNerEntity> trainNumber;

    List<NlpNerEntity> flightNumber;

    List<NlpNerEntity> autoAddress;

    /**
     * The only address category that both builders fill: fromJson() reads the "intentAddress" key
     * and fromJsonArray() adds ADDRESS intents. Unlike standardAddress or autoAddress, it can
     * therefore hold entities built either way.
     */
    List<NlpNerEntity> intentAddress;

    /**
     * Neither builder adds to this list and toJson() does not write it. It holds only what a
     * setter or same-package code puts there, and that content is lost on any trip through JSON.
     */
    List<NlpNerEntity> intentTime;

    /**
     * Only fromJsonArray() fills this list, from intents whose JSON "intentType" is the string
     * "SCHEDULE". Each entity gets title and startTimeMills and no text. toJson() does not write
     * it.
     */
    List<NlpNerEntity> intentSchedule;

    /**
     * Only fromJsonArray() fills this list, from WEB_URL intents, storing the intent's "text".
     * toJson() does not write it, so URLs found that way do not appear in the serialized result.
     */
    List<NlpNerEntity> intentUrl;

    /**
     * Both builders fill this list, fromJson() from the "intentToken" key and fromJsonArray() from
     * TOKEN intents with text, platformType and supplier. It is the only one of the seven
     * intent-prefixed lists besides intentAddress that toJson() writes.
     */
    List<NlpNerEntity> intentToken;

    /**
     * This list and the two below are filled by no method in this class and are skipped by
     * toJson(). Only setters or direct field access give them content.
     */
    List<NlpNerEntity> intentShopping;

    List<NlpNerEntity> intentPicBrowser;

    List<NlpNerEntity> intentPicQRCode;

    /**
     * Builds a result from a JSON object whose keys are category names and whose values are
     * arrays. A missing key or a non-array value leaves that category empty. This never returns
     * null: any exception is printed and the result filled so far is returned. Categories parsed
     * before the failing one keep their entities, and all later ones stay empty. Only the 39
     * categories below are read; intentTime, intentSchedule, intentUrl,
     * intentShopping, intentPicBrowser and intentPicQRCode always come back empty.
     */
    public static NlpNerInformationResult fromJson(String json) {
        // Creating the result before parsing begins is what lets a failure part-way return
        // whatever was already appended. Each loop below adds straight into the lists the
        // constructor made, so none of them allocates.
        NlpNerInformationResult result = new NlpNerInformationResult();
        try {
            // Parsing the whole string up front means a null, empty or malformed argument throws
            // here, before any category is touched. The returned result then has all 45 lists
            // empty, which callers cannot tell apart from a valid object with no entities.
            JSONObject jsonObject = new JSONObject(json);
            JSONArray nameArray = jsonObject.optJSONArray("name");
            if (nameArray != null) {
                for (int i = 0; i < nameArray.length(); i++) {
                    // Elements are read with getString and handed to NlpNerEntity.fromJson one at
                    // a time, so decoding each entity is that method's job. If it throws on one
                    // element, the earlier elements of the same array stay. For example, a "name"
                    // array of three where element 2 fails keeps entities 0 and 1 in name, and no
                    // later category is read.
                    result.name.add(NlpNerEntity.fromJson(nameArray.getString(i)));
                }
            }

            // The blocks run in a fixed order, and that order decides which categories survive a
            // failure. A bad entry under "phone" leaves only name filled, while a bad entry under
            // "intentToken" keeps all 38 categories before it. Moving a block changes what a
            // partial result contains.
            JSONArray phoneArray = jsonObject.optJSONArray("phone");
            if (phoneArray != null) {
                for (int i = 0; i < phoneArray.length(); i++) {
                    result.phone.add(NlpNerEntity.fromJson(phoneArray.getString(i)));
                }
            }

            JSONArray bankCardIdArray = jsonObject.optJSONArray("bankCardId");
            if (bankCardIdArray != null) {
                for (int i = 0; i < bankCardIdArray.length(); i++) {
                    result.bankCardId.add(NlpNerEntity.fromJson(bankCardIdArray.getString(i)));
                }
            }

            JSONArray standardAddressArray = jsonObject.optJSONArray("standardAddress");
            if (standardAddressArray != null) {
                for (int i = 0; i < standardAddressArray.length(); i++) {
                    result.standardAddress.add(NlpNerEntity.fromJson(standardAddressArray.getString(i)));
                }
            }

            JSONArray administrativeDivisionArray = jsonObject.optJSONArray("administrativeDivision");
            if (administrativeDivisionArray != null) {
                for (int i = 0; i < administrativeDivisionArray.length(); i++) {
                    result.administrativeDivision.add(NlpNerEntity.fromJson(administrativeDivisionArray.getString(i)));
                }
            }

            JSONArray oralStandardAddressArray = jsonObject.optJSONArray("oralStandardAddress");
            if (oralStandardAddressArray != null) {
                for (int i = 0; i < oralStandardAddressArray.length(); i++) {
                    result.oralStandardAddress.add(NlpNerEntity.fromJson(oralStandardAddressArray.getString(i)));
                }
            }

            JSONArray oralWideAddressArray = jsonObject.optJSONArray("oralWideAddress");
            if (oralWideAddressArray != null) {
                for (int i = 0; i < oralWideAddressArray.length(); i++) {
                    result.oralWideAddress.add(NlpNerEntity.fromJson(oralWideAddressArray.getString(i)));
                }
            }

            JSONArray otherAddressArray = jsonObject.optJSONArray("otherAddress");
            if (otherAddressArray != null) {
                for (int i = 0; i < otherAddressArray.length(); i++) {
                    result.otherAddress.add(NlpNerEntity.fromJson(otherAddressArray.getString(i)));
                }
            }

            JSONArray restaurantArray = jsonObject.optJSONArray("restaurant");
            if (restaurantArray != null) {
                for (int i = 0; i < restaurantArray.length(); i++) {
                    result.restaurant.add(NlpNerEntity.fromJson(restaurantArray.getString(i)));
                }
            }

            JSONArray spotArray = jsonObject.optJSONArray("spot");
            if (spotArray != null) {
                for (int i = 0; i < spotArray.length(); i++) {
                    result.spot.add(NlpNerEntity.fromJson(spotArray.getString(i)));
                }
            }

            JSONArray supermarketArray = jsonObject.optJSONArray("supermarket");
            if (supermarketArray != null) {
                for (int i = 0; i < supermarketArray.length(); i++) {
                    result.supermarket.add(NlpNerEntity.fromJson(supermarketArray.getString(i)));
                }
            }

            JSONArray entertainmentArray = jsonObject.optJSONArray("entertainment");
            if (entertainmentArray != null) {
                for (int i = 0; i < entertainmentArray.length(); i++) {
                    result.entertainment.add(NlpNerEntity.fromJson(entertainmentArray.getString(i)));
                }
            }

            JSONArray officeBuildingArray = jsonObject.optJSONArray("officeBuilding");
            if (officeBuildingArray != null) {
                for (int i = 0; i < officeBuildingArray.length(); i++) {
                    result.officeBuilding.add(NlpNerEntity.fromJson(officeBuildingArray.getString(i)));
                }
            }

            JSONArray healthcareArray = jsonObject.optJSONArray("healthcare");
            if (healthcareArray != null) {
                for (int i = 0; i < healthcareArray.length(); i++) {
                    result.healthcare.add(NlpNerEntity.fromJson(healthcareArray.getString(i)));
                }
            }

            JSONArray oilElectricArray = jsonObject.optJSONArray("oilElectric");
            if (oilElectricArray != null) {
                for (int i = 0; i < oilElectricArray.length(); i++) {
                    result.oilElectric.add(NlpNerEntity.fromJson(oilElectricArray.getString(i)));
                }
            }

            JSONArray hotelArray = jsonObject.optJSONArray("hotel");
            if (hotelArray != null) {
                for (int i = 0; i < hotelArray.length(); i++) {
                    result.hotel.add(NlpNerEntity.fromJson(hotelArray.getString(i)));
                }
            }

            JSONArray subwayStationArray = jsonObject.optJSONArray("subwayStation");
            if (subwayStationArray != null) {
                for (int i = 0; i < subwayStationArray.length(); i++) {
                    result.subwayStation.add(NlpNerEntity.fromJson(subwayStationArray.getString(i)));
                }
            }

            JSONArray airportTrainArray = jsonObject.optJSONArray("airportTrain");
            if (airportTrainArray != null) {
                for (int i = 0; i < airportTrainArray.length(); i++) {
                    result.airportTrain.add(NlpNerEntity.fromJson(airportTrainArray.getString(i)));
                }
            }

            JSONArray busStationArray = jsonObject.optJSONArray("busStation");
            if (busStationArray != null) {
                for (int i = 0; i < busStationArray.length(); i++) {
                    result.busStation.add(NlpNerEntity.fromJson(busStationArray.getString(i)));
                }
            }

            JSONArray governmentOrganizationArray = jsonObject.optJSONArray("governmentOrganization");
            if (governmentOrganizationArray != null) {
                for (int i = 0; i < governmentOrganizationArray.length(); i++) {
                    result.governmentOrganization.add(NlpNerEntity.fromJson(governmentOrganizationArray.getString(i)));
                }
            }

            JSONArray schoolArray = jsonObject.optJSONArray("school");
            if (schoolArray != null) {
                for (int i = 0; i < schoolArray.length(); i++) {
                    result.school.add(NlpNerEntity.fromJson(schoolArray.getString(i)));
                }
            }

            JSONArray companyArray = jsonObject.optJSONArray("company");
            if (companyArray != null) {
                for (int i = 0; i < companyArray.length(); i++) {
                    result.company.add(NlpNerEntity.fromJson(companyArray.getString(i)));
                }
            }

            JSONArray bankCardNameArray = jsonObject.optJSONArray("bankCardName");
            if (bankCardNameArray != null) {
                for (int i = 0; i < bankCardNameArray.length(); i++) {
                    result.bankCardName.add(NlpNerEntity.fromJson(bankCardNameArray.getString(i)));
                }
            }

            JSONArray otherOrganizationArray = jsonObject.optJSONArray("otherOrganization");
            if (otherOrganizationArray != null) {
                for (int i = 0; i < otherOrganizationArray.length(); i++) {
                    result.otherOrganization.add(NlpNerEntity.fromJson(otherOrganizationArray.getString(i)));
                }
            }

            JSONArray emailArray = jsonObject.optJSONArray("email");
            if (emailArray != null) {
                for (int i = 0; i < emailArray.length(); i++) {
                    result.email.add(NlpNerEntity.fromJson(emailArray.getString(i)));
                }
            }

            JSONArray taxIdArray = jsonObject.optJSONArray("taxId");
            if (taxIdArray != null) {
                for (int i = 0; i < taxIdArray.length(); i++) {
                    result.taxId.add(NlpNerEntity.fromJson(taxIdArray.getString(i)));
                }
            }

            JSONArray taxNameArray = jsonObject.optJSONArray("taxName");
            if (taxNameArray != null) {
                for (int i = 0; i < taxNameArray.length(); i++) {
                    result.taxName.add(NlpNerEntity.fromJson(taxNameArray.getString(i)));
                }
            }

            JSONArray idCardNumArray = jsonObject.optJSONArray("idCardNum");
            if (idCardNumArray != null) {
                for (int i = 0; i < idCardNumArray.length(); i++) {
                    result.idCardNum.add(NlpNerEntity.fromJson(idCardNumArray.getString(i)));
                }
            }

            JSONArray idCardNumExpireStartArray = jsonObject.optJSONArray("idCardNumExpireStart");
            if (idCardNumExpireStartArray != null) {
                for (int i = 0; i < idCardNumExpireStartArray.length(); i++) {
                    result.idCardNumExpireStart.add(NlpNerEntity.fromJson(idCardNumExpireStartArray.getString(i)));
                }
            }

            JSONArray idCardNumExpireEndArray = jsonObject.optJSONArray("idCardNumExpireEnd");
            if (idCardNumExpireEndArray != null) {
                for (int i = 0; i < idCardNumExpireEndArray.length(); i++) {
                    result.idCardNumExpireEnd.add(NlpNerEntity.fromJson(idCardNumExpireEndArray.getString(i)));
                }
            }

            JSONArray carLicencePlateNumArray = jsonObject.optJSONArray("carLicencePlateNum");
            if (carLicencePlateNumArray != null) {
                for (int i = 0; i < carLicencePlateNumArray.length(); i++) {
                    result.carLicencePlateNum.add(NlpNerEntity.fromJson(carLicencePlateNumArray.getString(i)));
                }
            }

            JSONArray passportNumArray = jsonObject.optJSONArray("passportNum");
            if (passportNumArray != null) {
                for (int i = 0; i < passportNumArray.length(); i++) {
                    result.passportNum.add(NlpNerEntity.fromJson(passportNumArray.getString(i)));
                }
            }

            JSONArray HKMacauPassportNumArray = jsonObject.optJSONArray("HKMacauPassportNum");
            if (HKMacauPassportNumArray != null) {
                for (int i = 0; i < HKMacauPassportNumArray.length(); i++) {
                    result.HKMacauPassportNum.add(NlpNerEntity.fromJson(HKMacauPassportNumArray.getString(i)));
                }
            }

            JSONArray expressNumberArray = jsonObject.optJSONArray("expressNumber");
            if (expressNumberArray != null) {
                for (int i = 0; i < expressNumberArray.length(); i++) {
                    result.expressNumber.add(NlpNerEntity.fromJson(expressNumberArray.getString(i)));
                }
            }

            JSONArray trainNumberArray = jsonObject.optJSONArray("trainNumber");
            if (trainNumberArray != null) {
                for (int i = 0; i < trainNumberArray.length(); i++) {
                    result.trainNumber.add(NlpNerEntity.fromJson(trainNumberArray.getString(i)));
                }
            }

            JSONArray flightNumberArray = jsonObject.optJSONArray("flightNumber");
            if (flightNumberArray != null) {
                for (int i = 0; i < flightNumberArray.length(); i++) {
                    result.flightNumber.add(NlpNerEntity.fromJson(flightNumberArray.getString(i)));
                }
            }

            JSONArray autoAddressArray = jsonObject.optJSONArray("autoAddress");
            if (autoAddressArray != null) {
                for (int i = 0; i < autoAddressArray.length(); i++) {
                    result.autoAddress.add(NlpNerEntity.fromJson(autoAddressArray.getString(i)));
                }
            }

            JSONArray intentAddressArray = jsonObject.optJSONArray("intentAddress");
            if (intentAddressArray != null) {
                for (int i = 0; i < intentAddressArray.length(); i++) {
                    result.intentAddress.add(NlpNerEntity.fromJson(intentAddressArray.getString(i)));
                }
            }

            // intentToken is the last key read. Keys for intentTime, intentSchedule, intentUrl,
            // intentShopping, intentPicBrowser or intentPicQRCode are ignored even when the input
            // has them, so those lists keep the empty state the constructor gave them.
            JSONArray intentTokenArray = jsonObject.optJSONArray("intentToken");
            if (intentTokenArray != null) {
                for (int i = 0; i < intentTokenArray.length(); i++) {
                    result.intentToken.add(NlpNerEntity.fromJson(intentTokenArray.getString(i)));
                }
            }
        }catch (Exception e) {
            // The exception is only printed to standard error and then swallowed, so the method
            // returns normally in every case. A caller that needs to know whether parsing finished
            // has no signal from the return value.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sorts each OIntent into at most one category, taking the first branch that matches, and
     * reads the fields it needs from the intent's toJson() output. Intents that match no branch
     * are dropped. Any exception stops the loop: entities added for earlier intents stay, and the
     * failing intent and every later one are lost. A null list also throws at the loop and yields
     * an all-empty result.
     */
    public static NlpNerInformationResult fromJsonArray(List<OIntent> results) {
        // Starting from the no-argument constructor gives every category an empty list. Lists this
        // method never touches, such as name, come back empty, not null, so callers can treat the
        // result like one from fromJson().
        NlpNerInformationResult result = new NlpNerInformationResult();
        try {
            for (OIntent res: results) {
                // A fresh entity is made for every intent but added to a list only inside a
                // matching branch. An unmatched intent leaves nothing behind. When an exception
                // occurs after some fields are set, that entity is never added, because each add()
                // is the last step of its branch.
                NlpNerEntity entity = new NlpNerEntity();
                // PHONE and EMAIL are tested by enum first. Each stores only "text" from the
                // intent's JSON and throws if that key is missing, which ends the loop.
                if (res.getIntentType() == IntentType.PHONE) {
                    entity.text = res.toJson().getString("text");
                    result.phone.add(entity);
                } else if (res.getIntentType() == IntentType.EMAIL) {
                    entity.text = res.toJson().getString("text");
                    result.email.add(entity);
                }else if ("SCHEDULE".equals(res.toJson().getString("intentType"))) {
                    entity.title = res.toJson().getString("title");
                    // Read with getLong, so the value must be numeric or convertible to a long.
                    // Otherwise getLong throws, the entity is not added and the loop stops. Each
                    // field read calls res.toJson() again instead of reusing one object.
                    entity.startTimeMills = res.toJson().getLong("startTimeMills");
                    result.intentSchedule.add(entity);
                }else if (res.getIntentType() == IntentType.ADDRESS) {
                    // Address intents go to intentAddress, not autoAddress or standardAddress,
                    // with only the "text" value kept.
                    entity.text = res.toJson().getString("text");
                    result.intentAddress.add(entity);
                }else if (res.getIntentType() == IntentType.TOKEN) {
                    entity.text = res.toJson().getString("text");
                    // A token needs all three keys: text, an int platformType and supplier. If,
                    // say, supplier is missing, the text and platformType already set are thrown
                    // away with the entity, because the add() below never runs.
                    entity.platformType = res.toJson().getInt("platformType");
                    entity.supplier = res.toJson().getString("supplier");
                    result.intentToken.add(entity);
                }else if (res.getIntentType() == IntentType.WEB_URL) {
                    // WEB_URL intents go to intentUrl, which toJson() does not write, so these
                    // entities survive only in the object this method returns.
                    entity.text = res.toJson().getString("text");
                    result.intentUrl.add(entity);
                }
            }
        } catch(Exception e) {
            // Only the exception message is logged, at info level and with no stack trace. The
            // partial result is still returned below, so the only trace of a stopped loop is this
            // log line.
            DebugLog.i("NlpNerUtil", "detector：" + "fromJsonArray" + e.getMessage());
        }
        // Never null. It may hold anywhere from none to all of the matched intents, depending on
        // whether and where an exception stopped the loop.
        return result;
    }

    /**
     * Like every getter here, it returns the stored list itself, not a copy. Adding to or clearing
     * the returned list changes this result and what toJson() writes next. The return is null only
     * if null was passed to the 38-list constructor, a setter, or assigned to the field directly.
     */
    public List<NlpNerEntity> getAdministrativeDivision() {
        return administrativeDivision;
    }

    public List<NlpNerEntity> getAirportTrain() {
        return airportTrain;
    }

    public List<NlpNerEntity> getAutoAddress() {
        return autoAddress;
    }

    public List<NlpNerEntity> getBankCardId() {
        return bankCardId;
    }

    public List<NlpNerEntity> getBankCardName() {
        return bankCardName;
    }

    public List<NlpNerEntity> getBusStation() {
        return busStation;
    }

    public List<NlpNerEntity> getCarLicencePlateNum() {
        return carLicencePlateNum;
    }

    public List<NlpNerEntity> getCompany() {
        return company;
    }

    public List<NlpNerEntity> getEmail() {
        return email;
    }

    public List<NlpNerEntity> getEntertainment() {
        return entertainment;
    }

    public List<NlpNerEntity> getExpressNumber() {
        return expressNumber;
    }

    public List<NlpNerEntity> getFlightNumber() {
        return flightNumber;
    }

    public List<NlpNerEntity> getGovernmentOrganization() {
        return governmentOrganization;
    }

    public List<NlpNerEntity> getHKMacauPassportNum() {
        return HKMacauPassportNum;
    }

    public List<NlpNerEntity> getHealthcare() {
        return healthcare;
    }

    public List<NlpNerEntity> getHotel() {
        return hotel;
    }

    public List<NlpNerEntity> getIdCardNum() {
        return idCardNum;
    }

    public List<NlpNerEntity> getIdCardNumExpireEnd() {
        return idCardNumExpireEnd;
    }

    public List<NlpNerEntity> getIdCardNumExpireStart() {
        return idCardNumExpireStart;
    }

    /**
     * The list returned can hold entities from fromJson(), which come from NlpNerEntity.fromJson,
     * or from fromJsonArray(), which carry only text. Callers should not assume other entity
     * fields are set.
     */
    public List<NlpNerEntity> getIntentAddress() {
        return intentAddress;
    }

    public List<NlpNerEntity> getIntentPicBrowser() {
        return intentPicBrowser;
    }

    public List<NlpNerEntity> getIntentPicQRCode() {
        return intentPicQRCode;
    }

    /**
     * Entities here, when built by fromJsonArray(), have title and startTimeMills set and no text.
     */
    public List<NlpNerEntity> getIntentSchedule() {
        return intentSchedule;
    }

    public List<NlpNerEntity> getIntentShopping() {
        return intentShopping;
    }

    /**
     * Returns whatever the constructor or a setter left here. No parser adds to this list, so it
     * is empty unless code filled it directly.
     */
    public List<NlpNerEntity> getIntentTime() {
        return intentTime;
    }

    /**
     * When built by fromJsonArray(), entities here carry text, platformType and supplier. When
     * built by fromJson(), their fields depend on what NlpNerEntity.fromJson reads.
     */
    public List<NlpNerEntity> getIntentToken() {
        return intentToken;
    }

    /**
     * Filled only by fromJsonArray(). Because toJson() does not write this list, a result rebuilt
     * from toJson() output always has it empty.
     */
    public List<NlpNerEntity> getIntentUrl() {
        return intentUrl;
    }

    public List<NlpNerEntity> getName() {
        return name;
    }

    public List<NlpNerEntity> getOfficeBuilding() {
        return officeBuilding;
    }

    public List<NlpNerEntity> getOilElectric() {
        return oilElectric;
    }

    public List<NlpNerEntity> getOralStandardAddress() {
        return oralStandardAddress;
    }

    public List<NlpNerEntity> getOralWideAddress() {
        return oralWideAddress;
    }

    public List<NlpNerEntity> getOtherAddress() {
        return otherAddress;
    }

    public List<NlpNerEntity> getOtherOrganization() {
        return otherOrganization;
    }

    public List<NlpNerEntity> getPassportNum() {
        return passportNum;
    }

    public List<NlpNerEntity> getPhone() {
        return phone;
    }

    public List<NlpNerEntity> getRestaurant() {
        return restaurant;
    }

    public List<NlpNerEntity> getSchool() {
        return school;
    }

    public List<NlpNerEntity> getSpot() {
        return spot;
    }

    public List<NlpNerEntity> getStandardAddress() {
        return standardAddress;
    }

    public List<NlpNerEntity> getSubwayStation() {
        return subwayStation;
    }

    public List<NlpNerEntity> getSupermarket() {
        return supermarket;
    }

    public List<NlpNerEntity> getTaxId() {
        return taxId;
    }

    public List<NlpNerEntity> getTaxName() {
        return taxName;
    }

    public List<NlpNerEntity> getTrainNumber() {
        return trainNumber;
    }

    /**
     * Like every setter here, it stores the given reference without copying or checking it. The
     * caller keeps a live handle on the list. Because toJson() calls size() on this list, it must
     * be non-null before toJson() or toString() runs.
     */
    public void setAdministrativeDivision(List<NlpNerEntity> administrativeDivision) {
        this.administrativeDivision = administrativeDivision;
    }

    public void setAirportTrain(List<NlpNerEntity> airportTrain) {
        this.airportTrain = airportTrain;
    }

    public void setAutoAddress(List<NlpNerEntity> autoAddress) {
        this.autoAddress = autoAddress;
    }

    public void setBankCardId(List<NlpNerEntity> bankCardId) {
        this.bankCardId = bankCardId;
    }

    public void setBankCardName(List<NlpNerEntity> bankCardName) {
        this.bankCardName = bankCardName;
    }

    public void setBusStation(List<NlpNerEntity> busStation) {
        this.busStation = busStation;
    }

    public void setCarLicencePlateNum(List<NlpNerEntity> carLicencePlateNum) {
        this.carLicencePlateNum = carLicencePlateNum;
    }

    public void setCompany(List<NlpNerEntity> company) {
        this.company = company;
    }

    public void setEmail(List<NlpNerEntity> email) {
        this.email = email;
    }

    public void setEntertainment(List<NlpNerEntity> entertainment) {
        this.entertainment = entertainment;
    }

    public void setExpressNumber(List<NlpNerEntity> expressNumber) {
        this.expressNumber = expressNumber;
    }

    public void setFlightNumber(List<NlpNerEntity> flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setGovernmentOrganization(List<NlpNerEntity> governmentOrganization) {
        this.governmentOrganization = governmentOrganization;
    }

    public void setHKMacauPassportNum(List<NlpNerEntity> HKMacauPassportNum) {
        this.HKMacauPassportNum = HKMacauPassportNum;
    }

    public void setHealthcare(List<NlpNerEntity> healthcare) {
        this.healthcare = healthcare;
    }

    public void setHotel(List<NlpNerEntity> hotel) {
        this.hotel = hotel;
    }

    public void setIdCardNum(List<NlpNerEntity> idCardNum) {
        this.idCardNum = idCardNum;
    }

    public void setIdCardNumExpireEnd(List<NlpNerEntity> idCardNumExpireEnd) {
        this.idCardNumExpireEnd = idCardNumExpireEnd;
    }

    public void setIdCardNumExpireStart(List<NlpNerEntity> idCardNumExpireStart) {
        this.idCardNumExpireStart = idCardNumExpireStart;
    }

    /**
     * The new list replaces whatever fromJson() or fromJsonArray() put here. Entities added
     * earlier through the old list reference no longer affect this object.
     */
    public void setIntentAddress(List<NlpNerEntity> intentAddress) {
        this.intentAddress = intentAddress;
    }

    public void setIntentPicBrowser(List<NlpNerEntity> intentPicBrowser) {
        this.intentPicBrowser = intentPicBrowser;
    }

    public void setIntentPicQRCode(List<NlpNerEntity> intentPicQRCode) {
        this.intentPicQRCode = intentPicQRCode;
    }

    /**
     * toJson() never reads this list, so setting it, even to null, has no effect on serialization.
     * Only getIntentSchedule() and direct field access see it.
     */
    public void setIntentSchedule(List<NlpNerEntity> intentSchedule) {
        this.intentSchedule = intentSchedule;
    }

    public void setIntentShopping(List<NlpNerEntity> intentShopping) {
        this.intentShopping = intentShopping;
    }

    /**
     * As with intentSchedule, intentUrl, intentShopping, intentPicBrowser and intentPicQRCode,
     * toJson() skips this list. Values set here are lost on any trip through JSON.
     */
    public void setIntentTime(List<NlpNerEntity> intentTime) {
        this.intentTime = intentTime;
    }

    /**
     * Unlike the other setters for intent-prefixed lists, apart from setIntentAddress, this one
     * affects toJson() output. A null here makes toJson() throw when it reaches the intentToken
     * block.
     */
    public void setIntentToken(List<NlpNerEntity> intentToken) {
        this.intentToken = intentToken;
    }

    public void setIntentUrl(List<NlpNerEntity> intentUrl) {
        this.intentUrl = intentUrl;
    }

    /**
     * toJson() reads this list first, so a null set here stops serialization before any category
     * is written.
     */
    public void setName(List<NlpNerEntity> name) {
        this.name = name;
    }

    public void setOfficeBuilding(List<NlpNerEntity> officeBuilding) {
        this.officeBuilding = officeBuilding;
    }

    public void setOilElectric(List<NlpNerEntity> oilElectric) {
        this.oilElectric = oilElectric;
    }

    public void setOralStandardAddress(List<NlpNerEntity> oralStandardAddress) {
        this.oralStandardAddress = oralStandardAddress;
    }

    public void setOralWideAddress(List<NlpNerEntity> oralWideAddress) {
        this.oralWideAddress = oralWideAddress;
    }

    public void setOtherAddress(List<NlpNerEntity> otherAddress) {
        this.otherAddress = otherAddress;
    }

    public void setOtherOrganization(List<NlpNerEntity> otherOrganization) {
        this.otherOrganization = otherOrganization;
    }

    public void setPassportNum(List<NlpNerEntity> passportNum) {
        this.passportNum = passportNum;
    }

    public void setPhone(List<NlpNerEntity> phone) {
        this.phone = phone;
    }

    public void setRestaurant(List<NlpNerEntity> restaurant) {
        this.restaurant = restaurant;
    }

    public void setSchool(List<NlpNerEntity> school) {
        this.school = school;
    }

    public void setSpot(List<NlpNerEntity> spot) {
        this.spot = spot;
    }

    public void setStandardAddress(List<NlpNerEntity> standardAddress) {
        this.standardAddress = standardAddress;
    }

    public void setSubwayStation(List<NlpNerEntity> subwayStation) {
        this.subwayStation = subwayStation;
    }

    public void setSupermarket(List<NlpNerEntity> supermarket) {
        this.supermarket = supermarket;
    }

    public void setTaxId(List<NlpNerEntity> taxId) {
        this.taxId = taxId;
    }

    public void setTaxName(List<NlpNerEntity> taxName) {
        this.taxName = taxName;
    }

    public void setTrainNumber(List<NlpNerEntity> trainNumber) {
        this.trainNumber = trainNumber;
    }

    /**
     * Writes one array per category every time, so an empty category appears as an empty array
     * rather than a missing key. It writes the 39 categories read by fromJson(), including
     * intentToken. intentTime, intentSchedule, intentUrl, intentShopping, intentPicBrowser and
     * intentPicQRCode are never written, so those categories do not survive passing this output
     * back through fromJson().
     */
    @Override
    public JSONObject toJson() {
        // A new object is built on every call. Nothing is cached, so changes made to any list
        // through a getter or setter show up in the next call.
        JSONObject jsonObject = new JSONObject();
        // Only JSONException is caught. A NullPointerException from a null category list or a null
        // element propagates to the caller. A JSONException part-way leaves earlier keys in the
        // object and later keys missing.
        try {
            // Elements are written in list order using each entity's own toJson(), so every
            // element must be non-null. Duplicate entities are written once per occurrence, since
            // nothing here removes duplicates.
            JSONArray nameArray = new JSONArray();
            for (int i = 0; i < name.size(); i++) {
                nameArray.put(name.get(i).toJson());
            }
            jsonObject.put("name", nameArray);

            JSONArray phoneArray = new JSONArray();
            for (int i = 0; i < phone.size(); i++) {
                phoneArray.put(phone.get(i).toJson());
            }
            jsonObject.put("phone", phoneArray);

            JSONArray bankCardIdArray = new JSONArray();
            for (int i = 0; i < bankCardId.size(); i++) {
                bankCardIdArray.put(bankCardId.get(i).toJson());
            }
            jsonObject.put("bankCardId", bankCardIdArray);

            JSONArray standardAddressArray = new JSONArray();
            for (int i = 0; i < standardAddress.size(); i++) {
                standardAddressArray.put(standardAddress.get(i).toJson());
            }
            jsonObject.put("standardAddress", standardAddressArray);

            JSONArray administrativeDivisionArray = new JSONArray();
            for (int i = 0; i < administrativeDivision.size(); i++) {
                administrativeDivisionArray.put(administrativeDivision.get(i).toJson());
            }
            jsonObject.put("administrativeDivision", administrativeDivisionArray);

            JSONArray oralStandardAddressArray = new JSONArray();
            for (int i = 0; i < oralStandardAddress.size(); i++) {
                oralStandardAddressArray.put(oralStandardAddress.get(i).toJson());
            }
            jsonObject.put("oralStandardAddress", oralStandardAddressArray);

            JSONArray oralWideAddressArray = new JSONArray();
            for (int i = 0; i < oralWideAddress.size(); i++) {
                oralWideAddressArray.put(oralWideAddress.get(i).toJson());
            }
            jsonObject.put("oralWideAddress", oralWideAddressArray);

            JSONArray otherAddressArray = new JSONArray();
            for (int i = 0; i < otherAddress.size(); i++) {
                otherAddressArray.put(otherAddress.get(i).toJson());
            }
            jsonObject.put("otherAddress", otherAddressArray);

            JSONArray restaurantArray = new JSONArray();
            for (int i = 0; i < restaurant.size(); i++) {
                restaurantArray.put(restaurant.get(i).toJson());
            }
            jsonObject.put("restaurant", restaurantArray);

            JSONArray spotArray = new JSONArray();
            for (int i = 0; i < spot.size(); i++) {
                spotArray.put(spot.get(i).toJson());
            }
            jsonObject.put("spot", spotArray);

            JSONArray supermarketArray = new JSONArray();
            for (int i = 0; i < supermarket.size(); i++) {
                supermarketArray.put(supermarket.get(i).toJson());
            }
            jsonObject.put("supermarket", supermarketArray);

            JSONArray entertainmentArray = new JSONArray();
            for (int i = 0; i < entertainment.size(); i++) {
                entertainmentArray.put(entertainment.get(i).toJson());
            }
            jsonObject.put("entertainment", entertainmentArray);

            JSONArray officeBuildingArray = new JSONArray();
            for (int i = 0; i < officeBuilding.size(); i++) {
                officeBuildingArray.put(officeBuilding.get(i).toJson());
            }
            jsonObject.put("officeBuilding", officeBuildingArray);

            JSONArray healthcareArray = new JSONArray();
            for (int i = 0; i < healthcare.size(); i++) {
                healthcareArray.put(healthcare.get(i).toJson());
            }
            jsonObject.put("healthcare", healthcareArray);

            JSONArray oilElectricArray = new JSONArray();
            for (int i = 0; i < oilElectric.size(); i++) {
                oilElectricArray.put(oilElectric.get(i).toJson());
            }
            jsonObject.put("oilElectric", oilElectricArray);

            JSONArray hotelArray = new JSONArray();
            for (int i = 0; i < hotel.size(); i++) {
                hotelArray.put(hotel.get(i).toJson());
            }
            jsonObject.put("hotel", hotelArray);

            JSONArray subwayStationArray = new JSONArray();
            for (int i = 0; i < subwayStation.size(); i++) {
                subwayStationArray.put(subwayStation.get(i).toJson());
            }
            jsonObject.put("subwayStation", subwayStationArray);

            JSONArray airportTrainArray = new JSONArray();
            for (int i = 0; i < airportTrain.size(); i++) {
                airportTrainArray.put(airportTrain.get(i).toJson());
            }
            jsonObject.put("airportTrain", airportTrainArray);

            JSONArray busStationArray = new JSONArray();
            for (int i = 0; i < busStation.size(); i++) {
                busStationArray.put(busStation.get(i).toJson());
            }
            jsonObject.put("busStation", busStationArray);

            JSONArray governmentOrganizationArray = new JSONArray();
            for (int i = 0; i < governmentOrganization.size(); i++) {
                governmentOrganizationArray.put(governmentOrganization.get(i).toJson());
            }
            jsonObject.put("governmentOrganization", governmentOrganizationArray);

            JSONArray schoolArray = new JSONArray();
            for (int i = 0; i < school.size(); i++) {
                schoolArray.put(school.get(i).toJson());
            }
            jsonObject.put("school", schoolArray);

            JSONArray companyArray = new JSONArray();
            for (int i = 0; i < company.size(); i++) {
                companyArray.put(company.get(i).toJson());
            }
            jsonObject.put("company", companyArray);

            JSONArray bankCardNameArray = new JSONArray();
            for (int i = 0; i < bankCardName.size(); i++) {
                bankCardNameArray.put(bankCardName.get(i).toJson());
            }
            jsonObject.put("bankCardName", bankCardNameArray);

            JSONArray otherOrganizationArray = new JSONArray();
            for (int i = 0; i < otherOrganization.size(); i++) {
                otherOrganizationArray.put(otherOrganization.get(i).toJson());
            }
            jsonObject.put("otherOrganization", otherOrganizationArray);

            JSONArray emailArray = new JSONArray();
            for (int i = 0; i < email.size(); i++) {
                emailArray.put(email.get(i).toJson());
            }
            jsonObject.put("email", emailArray);

            JSONArray taxIdArray = new JSONArray();
            for (int i = 0; i < taxId.size(); i++) {
                taxIdArray.put(taxId.get(i).toJson());
            }
            jsonObject.put("taxId", taxIdArray);

            JSONArray taxNameArray = new JSONArray();
            for (int i = 0; i < taxName.size(); i++) {
                taxNameArray.put(taxName.get(i).toJson());
            }
            jsonObject.put("taxName", taxNameArray);

            JSONArray idCardNumArray = new JSONArray();
            for (int i = 0; i < idCardNum.size(); i++) {
                idCardNumArray.put(idCardNum.get(i).toJson());
            }
            jsonObject.put("idCardNum", idCardNumArray);

            JSONArray idCardNumExpireStartArray = new JSONArray();
            for (int i = 0; i < idCardNumExpireStart.size(); i++) {
                idCardNumExpireStartArray.put(idCardNumExpireStart.get(i).toJson());
            }
            jsonObject.put("idCardNumExpireStart", idCardNumExpireStartArray);

            JSONArray idCardNumExpireEndArray = new JSONArray();
            for (int i = 0; i < idCardNumExpireEnd.size(); i++) {
                idCardNumExpireEndArray.put(idCardNumExpireEnd.get(i).toJson());
            }
            jsonObject.put("idCardNumExpireEnd", idCardNumExpireEndArray);

            JSONArray carLicencePlateNumArray = new JSONArray();
            for (int i = 0; i < carLicencePlateNum.size(); i++) {
                carLicencePlateNumArray.put(carLicencePlateNum.get(i).toJson());
            }
            jsonObject.put("carLicencePlateNum", carLicencePlateNumArray);

            JSONArray passportNumArray = new JSONArray();
            for (int i = 0; i < passportNum.size(); i++) {
                passportNumArray.put(passportNum.get(i).toJson());
            }
            jsonObject.put("passportNum", passportNumArray);

            JSONArray HKMacauPassportNumArray = new JSONArray();
            for (int i = 0; i < HKMacauPassportNum.size(); i++) {
                HKMacauPassportNumArray.put(HKMacauPassportNum.get(i).toJson());
            }
            jsonObject.put("HKMacauPassportNum", HKMacauPassportNumArray);

            JSONArray expressNumberArray = new JSONArray();
            for (int i = 0; i < expressNumber.size(); i++) {
                expressNumberArray.put(expressNumber.get(i).toJson());
            }
            jsonObject.put("expressNumber", expressNumberArray);

            JSONArray trainNumberArray = new JSONArray();
            for (int i = 0; i < trainNumber.size(); i++) {
                trainNumberArray.put(trainNumber.get(i).toJson());
            }
            jsonObject.put("trainNumber", trainNumberArray);

            JSONArray flightNumberArray = new JSONArray();
            for (int i = 0; i < flightNumber.size(); i++) {
                flightNumberArray.put(flightNumber.get(i).toJson());
            }
            jsonObject.put("flightNumber", flightNumberArray);

            JSONArray autoAddressArray = new JSONArray();
            for (int i = 0; i < autoAddress.size(); i++) {
                autoAddressArray.put(autoAddress.get(i).toJson());
            }
            jsonObject.put("autoAddress", autoAddressArray);

            JSONArray intentAddressArray = new JSONArray();
            for (int i = 0; i < intentAddress.size(); i++) {
                intentAddressArray.put(intentAddress.get(i).toJson());
            }
            // intentAddress is written whether its entities came from fromJson() or
            // fromJsonArray(). Entities from ADDRESS intents therefore appear here with whatever
            // text-only form NlpNerEntity.toJson gives them.
            jsonObject.put("intentAddress", intentAddressArray);

            // Entries written here come from fromJson(), fromJsonArray(), setIntentToken() or
            // code that fills the list directly.
            JSONArray intentTokenArray = new JSONArray();
            for (int i = 0; i < intentToken.size(); i++) {
                intentTokenArray.put(intentToken.get(i).toJson());
            }
            jsonObject.put("intentToken", intentTokenArray);
        } catch (JSONException e) {
            // The exception is printed and swallowed. The object returned below may be missing
            // every key after the failing category, and callers cannot tell it apart from a
            // complete one.
            e.printStackTrace();
        }
        // Never null. It holds all 39 keys unless a JSONException stopped the writes above.
        return jsonObject;
    }

    @NonNull
    @Override
    public String toString() {
        // Renders the object from toJson() with an indent factor of 0. A NullPointerException from
        // toJson() is not caught here and reaches the caller of toString().
        try {
            return toJson().toString(0);
        } catch (JSONException e) {
            e.printStackTrace();
            // An empty string stands for a JSONException during rendering. toJson() handles its
            // own JSONException internally, so one that reaches this catch comes only from the
            // toString(0) call.
            return "";
        }
    }
}
