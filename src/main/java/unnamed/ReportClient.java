/*
 * Lazily creates one shared ReportService and delegates its work to a LogService that
 * ComponentFactory builds on first use. getInstance must have run with a non-null context before
 * logCollect or sendReport, since both go through the static logger.
 */
package unnamed;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

public class ReportClient implements ReportService {
    public static ReportService instance;
    public static LogService logger;

    public static ReportService getInstance(Context context, String appVerision) {

        if (context == null) {
            return null;
        }

        // Later calls reuse the first instance; their context and version are ignored.
        if (instance == null) {
            logger = ComponentFactory.createPrimary(context, appVerision);
            instance = new ReportClient();
        }

        return instance;
    }

    /**
     * 上报事件接口同步
     *
     * @param content 事件完整字符串
     * @return 是否成功
     * @throws JSONException
     */
    @Override
    public boolean logCollect(String content) throws JSONException {
        return logger.logCollect(content);
    }

    /**
     * 上报数据接口同步
     */
    @Override
    public ReportResult sendReport(ReportData data) throws InterruptedException {
        // ReportUtil builds the request from the data and parses the logger's synchronous reply
        // into a ReportResult.
        DataReportRequest request = ReportUtil.buildRequest(data);
        return ReportUtil.parseResult(logger.sendRequest(request));
    }

}
