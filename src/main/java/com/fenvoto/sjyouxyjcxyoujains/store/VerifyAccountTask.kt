/*
 * Checks an address and auth code by logging in to the provider's IMAP server over implicit TLS.
 * It speaks IMAP by hand on one socket in a fixed order: greeting, CAPABILITY, optional ID, LOGIN,
 * LOGOUT. Each reply ends at its tagged A0–A3 line. It returns normally on success and throws on a
 * refused greeting, a missing reply or a rejected login; exceptions reach the caller unwrapped.
 */
package com.fenvoto.sjyouxyjcxyoujains.store

import android.util.Log

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.Inet4Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

import kotlinx.coroutines.coroutineScope

class VerifyAccountTask(
    private val email: String,
    private val authCode: String
) {
    suspend fun run() = coroutineScope {
        val host = MailProviderKind.resolveImapHost(email)
        val port = MailProviderKind.fromEmail(email).imapPort

        // 1. DNS解析
        val addresses = InetAddress.getAllByName(host)
        // Prefers an IPv4 address when DNS returns several. If none is IPv4, it falls back to the
        // address from getByName.
        val ipv4Address = addresses.firstOrNull { it is Inet4Address }
            ?: InetAddress.getByName(host)

        Log.d("MailVerify", "连接 $host($ipv4Address):$port ...")

        // 2. TCP连接 + SSL握手
        val ssf = SSLSocketFactory.getDefault() as SSLSocketFactory
        val tcpSocket = Socket().apply {
            soTimeout = 15000
            connect(InetSocketAddress(ipv4Address, port), 15000)
        }
        Log.d("MailVerify", "TCP连接成功，开始SSL握手")

        // Layers TLS over the already connected socket. The host argument supplies the name used
        // in the handshake, and true makes closing sslSocket also close tcpSocket.
        val sslSocket: SSLSocket = ssf.createSocket(tcpSocket, host, port, true) as SSLSocket
        sslSocket.soTimeout = 15000
        sslSocket.startHandshake()
        Log.d("MailVerify", "SSL握手成功")

        val reader = BufferedReader(InputStreamReader(sslSocket.inputStream, Charsets.UTF_8), 8192)
        val writer = BufferedWriter(OutputStreamWriter(sslSocket.outputStream, Charsets.UTF_8), 8192)

        // 3. 读取greeting
        val greeting = reader.readLine() ?: throw IOException("无服务器响应")
        Log.d("MailVerify", "greeting: $greeting")
        if (!greeting.startsWith("* OK")) throw IOException("服务器拒绝连接: $greeting")

        // 4. CAPABILITY命令，检查是否支持ID
        writer.write("A0 CAPABILITY\r\n")
        writer.flush()

        var capabilityLine: String?
        val capabilityLines = mutableListOf<String>()
        // Collects untagged lines until the tagged A0 line ends the reply. If the stream ends
        // first, the loop stops with capabilityLine null.
        while (reader.readLine().also { capabilityLine = it } != null) {
            if (capabilityLine!!.startsWith("A0 ")) break
            capabilityLines.add(capabilityLine!!)
            Log.d("MailVerify", "CAPABILITY响应: $capabilityLine")
        }
        Log.d("MailVerify", "CAPABILITY结束: $capabilityLine")

        // 5. 检查是否支持ID命令
        val supportsId = capabilityLines.any { line ->
            line.startsWith("* CAPABILITY", ignoreCase = true) &&
                    line.uppercase().split(' ').contains("ID")
        }
        // ID counts as supported only when a CAPABILITY line lists it as a whole word, so a server
        // advertising just IDLE gets no ID command.
        if (supportsId) {
            // 6. 发送ID命令
            writer.write("A1 ID (\"name\" \"mailboxapp\" \"version\" \"1.0.0\" \"vendor\" \"mailboxapp\")\r\n")
            writer.flush()

            var idLine: String?
            while (reader.readLine().also { idLine = it } != null) {
                if (idLine!!.startsWith("A1 ")) break
                Log.d("MailVerify", "ID响应: $idLine")
            }
            Log.d("MailVerify", "ID结束: $idLine")
        }

        // 7. LOGIN命令
        val escapedEmail = email.replace("\\", "\\\\").replace("\"", "\\\"")
        val escapedCode = authCode.replace("\\", "\\\\").replace("\"", "\\\"")
        writer.write("A2 LOGIN \"$escapedEmail\" \"$escapedCode\"\r\n")
        writer.flush()

        // Untagged lines, such as a CAPABILITY update, may come before the tagged A2 response.
        val loginResponse = generateSequence { reader.readLine() }.firstOrNull { it.startsWith("A2 ") }
            ?: throw IOException("无登录响应")
        Log.d("MailVerify", "LOGIN响应: $loginResponse")

        // 8. LOGOUT
        writer.write("A3 LOGOUT\r\n")
        writer.flush()

        runCatching { sslSocket.close() }

        // The check runs only after LOGOUT and close, so the socket is released before a rejected
        // login is reported. A tagged NO or BAD reply lacks "A2 OK" and throws.
        if (!loginResponse.contains("A2 OK")) {
            throw Exception("邮箱账号或授权码不正确: $loginResponse")
        }
    }
}
