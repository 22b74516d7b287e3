/*
 * Deletes each sent report's stored file only when the response has no error and its JSON has
 * success set to true; a JSONException leaves every file in place.
 */
package report

import network.ApiRequest
import network.ApiResponse
import org.json.JSONException
import reports.ReportData
import reports.ReportStore

class ReportSendCallback(val validReports: List<ReportData>) : ApiRequest.Callback {
    override fun onCompleted(response: ApiResponse) {
        try {
            if (response.error == null &&
                    response.jsonObject?.getBoolean("success") == true) {
                for (report in validReports) {
                    ReportStore.delete(report.fileName)
                }
            }
        } catch (e: JSONException) {
        }
    }
}
