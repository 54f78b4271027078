/*
 * Sends one 48-byte client packet to a server over UDP and turns the reply into a time estimate.
 * requestTime writes the device's wall-clock send time into the transmit field, measures the round
 * trip with elapsedRealtime, and combines the four timestamps into a clock offset. The results
 * stay readable through the getters until the next call. A timeout or a network failure propagates
 * as an exception; the method never returns false.
 */
package app.net;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * One SNTP (RFC 4330) request for NtpClock: the server's time, corrected by the clock offset the
 * four timestamps give, taken at an elapsedRealtime reference.
 */
class NtpClient {

    private static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    private static final int NTP_MODE_CLIENT = 3;
    private static final int NTP_VERSION = 3;
    private static final int ORIGINATE_TIME_OFFSET = 24;
    private static final int RECEIVE_TIME_OFFSET = 32;
    private static final int TRANSMIT_TIME_OFFSET = 40;
    /** Seconds from 1900 (NTP era) to 1970 (Unix epoch): 70 years with 17 leap days. */
    static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

    private long ntpTime;
    private long elapsedRealtime;
    private long roundTripDelay;

    boolean requestTime(String host, int timeoutMillis) throws Exception {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMillis);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            // The first byte holds mode 3 in the low three bits and version 3 in bits 3 to 5,
            // giving 3 | 24 = 27.
            buffer[0] = NTP_MODE_CLIENT | (NTP_VERSION << 3);
            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, InetAddress.getByName(host), NTP_PORT));

            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            // The reply's wall-clock time is derived from the send time plus the elapsed ticks, so
            // a change to the wall clock during the exchange does not skew it.
            long responseTime = requestTime + (responseTicks - requestTicks);

            long originateTime = readTimeStamp(buffer, ORIGINATE_TIME_OFFSET);
            long receiveTime = readTimeStamp(buffer, RECEIVE_TIME_OFFSET);
            long transmitTime = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET);
            // The round trip minus the server's hold time: 120 ms measured, with the server
            // holding the packet for 20 ms, gives 100 ms.
            roundTripDelay = (responseTicks - requestTicks) - (transmitTime - receiveTime);
            // In SNTP the server echoes the client's transmit time as the originate time. If the
            // device is 500 ms behind, then originate 0, receive 550, transmit 560 and response
            // 110 give ((550-0)+(560-110))/2 = 500.
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;
            ntpTime = responseTime + clockOffset;
            // Pairing ntpTime with this tick count lets the estimate be advanced later by
            // elapsedRealtime differences, without another request.
            elapsedRealtime = responseTicks;
            return true;
        }
    }

    long getNtpTime() {
        return ntpTime;
    }

    long getElapsedRealtime() {
        return elapsedRealtime;
    }

    long getRoundTripDelay() {
        return roundTripDelay;
    }

    private static long read32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xFFL) << 24) | ((buffer[offset + 1] & 0xFFL) << 16)
                | ((buffer[offset + 2] & 0xFFL) << 8) | (buffer[offset + 3] & 0xFFL);
    }

    /** NTP timestamp (seconds since 1900, 32-bit fraction) to Unix milliseconds. */
    static long readTimeStamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        // The fraction is scaled to milliseconds: 0x80000000, one half, gives 500.
        return (seconds - OFFSET_1900_TO_1970) * 1000L + (fraction * 1000L >>> 32);
    }

    static void writeTimeStamp(byte[] buffer, int offset, long millis) {
        long seconds = millis / 1000L + OFFSET_1900_TO_1970;
        // The millisecond remainder becomes a 32-bit fraction, for example 250 ms gives 2^32/4 =
        // 0x40000000. The loop then writes the low 32 bits of the seconds and the fraction,
        // big-endian.
        long fraction = ((millis % 1000L) << 32) / 1000L;
        for (int i = 0; i < 4; i++) {
            buffer[offset + i] = (byte) (seconds >> (24 - 8 * i));
            buffer[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }
}
