package com.mivorio.dev405493.app416946;

/**
 * Stand-in for an ad network SDK that can't be had here: like NoOpAdNetwork, it shows nothing.
 */
final class AdNetworkG extends NoOpAdNetwork {
}
