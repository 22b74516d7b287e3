/*
 * Acts only on a response with no error whose JSON success flag is true, then removes each
 * report's stored file by its filename.
 */
package app.report

import reportstore.ReportStore

import org.json.JSONException

import network.Request
import network.Response

/**
 * Callback for a report upload request. On success deletes the sent reports.
 */
class ReportSendCallback(val validReports: ArrayList<ReportData>) : Request.Callback {
    override fun onResponse(response: Response) {
        try {
            if (response.error == null) {
                val jsonObject = response.jsonObject
                // A null body skips deletion; a missing or non-boolean success field makes
                // getBoolean throw JSONException, which is swallowed, so the reports stay stored.
                if (jsonObject?.getBoolean("success") == true) {
                    for (validReport in validReports) {
                        ReportStore.deleteFile(validReport.filename)
                    }
                }
            }
        } catch (ignored: JSONException) {
        }
    }
}
