package com.fenvoto.sjyouxyjcxyoujains.store

import com.icegreen.greenmail.configuration.GreenMailConfiguration
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup

/**
 * GreenMail as the "Other" provider's server for example.test (IMAPS/SMTPS on 127.0.0.1 at MailProviderKind's
 * ports), holding the mailbox under src/test/resources/mailbox. Tests start it in-process; main() keeps it
 * running for the app (README "Mail server").
 */
object MailTestServer {
    const val EMAIL = "someone@example.test"
    const val CODE = "auth-code-1"

    fun create(): GreenMail = GreenMail(arrayOf(
        ServerSetup(MailProviderKind.OTHER.imapPort, "127.0.0.1", "imaps"),
        ServerSetup(MailProviderKind.OTHER.smtpPort, "127.0.0.1", "smtps")
    )).withConfiguration(GreenMailConfiguration.aConfig().withUser(EMAIL, EMAIL, CODE).withPreloadDir("src/test/resources/mailbox"))

    @JvmStatic fun main(args: Array<String>) {
        create().start()
        println("Mail server up: $EMAIL / $CODE on imap.example.test:993, smtp.example.test:465")
    }
}
