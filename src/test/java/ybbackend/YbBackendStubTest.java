package ybbackend;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class YbBackendStubTest {
    private YbBackendStub stub;

    private JsonObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + stub.port() + path).openConnection();
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        JsonObject r = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        r.addProperty("status", c.getResponseCode());
        return r;
    }

    @Test
    public void answersFromItsState() throws Exception {
        stub = YbBackendStub.start(0);
        try {
            String user = "{'weishiAppId':'a','oaid':'o','platform':'tencent'";
            JsonObject reg = post("/yixing-center-api/appUser/v2/saveAppUserInfo", user + "}").getAsJsonObject("data");
            assertEquals(reg, post("/yixing-center-api/appUser/v2/saveAppUserInfo", user + "}").getAsJsonObject("data"));
            assertEquals("plan-tencent-01", reg.get("planId").getAsString());
            post("/yixing-center-api/appUser/saveOaIdInfo", user + ",'publisherRevenue':0.5}");
            JsonObject rev = post("/yixing-center-api/appUser/saveOaIdInfo", user + ",'publisherRevenue':0.25}");
            assertEquals("200", rev.get("code").getAsString());
            assertEquals(0.75, rev.getAsJsonObject("data").get("publisherRevenueTotal").getAsDouble(), 1e-9);
            assertEquals("0", post("/yixing-center-api/weishiAppSwitch/getAdConfig?weishiAppId=a&channel=huawei", null)
                    .getAsJsonObject("data").get("appTotalOpen").getAsString());
            assertEquals(24, rev.getAsJsonObject("data").get("hour").getAsInt());

            String openid = post("/yixing-center-pay/login/wxLogin", "{'code':'c1','yxAppId':'a'}")
                    .getAsJsonObject("data").get("openid").getAsString();
            assertEquals("0", post("/yixing-center-pay/pay/order/createOrder",
                    "{'goodsId':2,'payType':'1','openid':'" + openid + "'}").get("code").getAsString());
            assertEquals(false, stub.isPaid(stub.lastOrderId()));
            String query = "{'openid':'" + openid + "'}";
            assertEquals(0, post("/yixing-center-pay/login/queryAppUserByWxOpenId", query).getAsJsonObject("data").get("vipDay").getAsInt());
            stub.markPaid(stub.lastOrderId());
            assertEquals(365, post("/yixing-center-pay/login/queryAppUserByWxOpenId", query).getAsJsonObject("data").get("vipDay").getAsInt());

            assertEquals(400, post("/yixing-center-pay/pay/order/createOrder", "{'goodsId':9,'openid':'" + openid + "'}").get("status").getAsInt());
            assertEquals(404, post("/nope", null).get("status").getAsInt());
        } finally {
            stub.stop();
        }
    }
}
