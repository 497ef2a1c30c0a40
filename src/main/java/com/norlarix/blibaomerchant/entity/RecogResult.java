/*
 * Turns a recognition callback's JSON text into a small result object through parseJson. The
 * object then answers whether the callback failed, whether it is final and what was recognised.
 */
package com.norlarix.blibaomerchant.entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.io.Serializable;

public class RecogResult implements Serializable {
    private String origalJson;
    private String[] resultsRecognition;
    private String resultType;
    private int error;

    /**
     * Reads a speech-recognition callback: results_recognition, result_type ("final_result" when
     * final) and error (0 when none).
     */
    public static RecogResult parseJson(String jsonStr) {
        RecogResult result = new RecogResult();
        result.origalJson = jsonStr;
        JSONObject json = JSON.parseObject(jsonStr);
        // Parsing can yield null. The result then keeps its defaults, error 0 and a null type, so
        // hasError and isFinalResult both return false.
        if (json != null) {
            result.error = json.getIntValue("error");
            result.resultType = json.getString("result_type");
            JSONArray arr = json.getJSONArray("results_recognition");
            if (arr != null) {
                // A missing key leaves the array null, just as getIntValue above gives 0 for a
                // missing error.
                result.resultsRecognition = arr.toArray(new String[0]);
            }
        }
        return result;
    }

    public boolean hasError() {
        return error != 0;
    }

    public boolean isFinalResult() {
        return "final_result".equals(resultType);
    }

    public String[] getResultsRecognition() {
        return resultsRecognition;
    }
}
