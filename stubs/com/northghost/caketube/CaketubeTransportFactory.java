// Stand-in for the VPN SDK's OpenVPN transport factory; only its class is named at registration.
package com.northghost.caketube;

public class CaketubeTransportFactory {
}
