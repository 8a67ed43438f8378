/*
 * Stand-in for the vivo union SDK, which no registry serves: not the real SDK.
 */
package com.vivo.unionsdk.open;

import java.util.List;

/** Takes the paid orders not yet reported complete, as OrderResultInfo. */
public interface MissOrderEventHandler {
    void process(List orderResultInfos);
}
