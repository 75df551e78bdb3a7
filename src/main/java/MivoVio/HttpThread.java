/*
 * Fetches the resource at http.strURL on a background thread and hands the body to http.mask,
 * either as a UTF-8 string (style 0) or as raw bytes (style 1). The thread shares all of its state
 * with the Mask.HTTP object it was given: it stores conn and iStrm there, polls bStop between
 * steps to abandon the request, and clears isWaiting when it finishes or cancels. Non-OK status
 * codes, security denials and I/O errors are turned into user messages through connectFail.
 * Nothing is fetched unless STATE.currentState is 6.
 */
package MivoVio;

import CoreGame.STATE;

import Util.Data;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

class HttpThread  extends Thread {

    private final Mask.HTTP http;

    HttpThread(Mask.HTTP http) {
        this.http = http;
    }

    @Override
    public void run() {
        http.mask.addDebug("IGP RUN");
        // Guard on the global game state; any other value returns at once, before a connection is
        // opened.
        if (STATE.currentState != 6) {
            http.mask.addDebug("Khong phai IGP");
            return;
        }
        try {
                http.conn = (HttpConnection) Connector.open(http.strURL, Connector.READ);
               	 // Request properties can only be set before getResponseCode sends the request, so
               	 // the header must be added here.
               	 http.conn.setRequestProperty("User-Agent", "J2ME;" + Data.Magame + "-" + Data.Version);

            // Cancellation check, repeated after each blocking step below; bStop is reset so that
            // the flag does not cancel the next request too.
            if (http.conn == null || http.bStop) {
                http.isWaiting = false;
                http.bStop = false;
                return;
            }

            // getResponseCode sends the request and blocks until the status line arrives.
            if (http.conn != null && http.conn.getResponseCode() == HttpConnection.HTTP_OK) {

                try {

                    if (http.conn == null || http.bStop) {
                        http.isWaiting = false;
                        http.bStop = false;
                        return;
                    }


                    http.iStrm = http.conn.openInputStream();


                } catch (Exception e) {
                    e.printStackTrace();
                    // The connection is closed here, and the exception is rethrown to the outer
                    // handlers, which choose the user message.
                    http.conn.close();
                    throw e;
                }

                ByteArrayOutputStream bStrm = new ByteArrayOutputStream();

                int ch;

                if (http.iStrm == null || http.bStop) {
                    http.isWaiting = false;
                    http.bStop = false;
                    return;
                }

// Read all the bytes from the requested page in the stream in a loop.
                while ((ch = http.iStrm.read()) != -1) {
                    bStrm.write(ch);
                }

                // isWaiting is cleared as soon as the body has been fully read, before it is
                // delivered to mask.
                http.isWaiting = false;
                if (http.iStrm == null || http.bStop) {
                    http.isWaiting = false;
                    http.bStop = false;
                    return;
                }

// Convert to byte array
                byte[] data = bStrm.toByteArray();

// Close it, reclaim resources
                bStrm.close();
                if (http.iStrm == null || http.bStop) {
                    http.isWaiting = false;
                    http.bStop = false;
                    return;
                }
                try {
                    // Close errors are ignored because the data is already in memory; the fields
                    // are nulled afterwards so the shared object keeps no closed handles.
                    if (http.iStrm != null) {
                        http.iStrm.close();
                    }
                    if (http.conn != null) {
                        http.conn.close();
                    }
                } catch (IOException ioexception) {
                }
                http.iStrm=null;
                http.conn=null;
                // Any style other than 0 or 1 discards the downloaded data without calling mask.
                if (http.style == 0) {
                    http.mask.getData(http.type, new String(data, "UTF-8"));

                } else if (http.style == 1) {
                    http.mask.getImageData(http.type, data);
                }

            } else if (http.conn.getResponseCode() == HttpConnection.HTTP_NOT_FOUND) {
                http.connectFail("Yêu cầu không xác thực!");

            } else {
                http.connectFail("Máy chủ đang rất bận hoặc không sẵn sàng. Vui lòng thử lại sau!");
            }


        } catch (SecurityException se) {
            // Raised when the platform refuses network access to the application.
            http.connectFail("Không thể kết nối!\nBạn cần cho phép ứng dụng này được phép truy cập mạng!");
        } catch (IOException ioex) {
            http.connectFail("Lỗi truy cập! Vui lòng thử lại sau!");
        } catch (Exception e) {
            // Other exceptions only reset the flags and log a debug line; connectFail is not
            // called.
            http.isWaiting = false;
            http.bStop = false;
             http.mask.addDebug("HTTP Trigger Error: " + e.toString());
        }
        // Skipped by every early return above, so those paths leave ConnectionThread set.
        http.ConnectionThread = null;

    }
    
}
