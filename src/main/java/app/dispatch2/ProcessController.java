/*
 * Wraps a ComponentHost: the constructor builds a w_2 with an ActionDispatcher of kind 0 around
 * the host in j, a q1.e in k and two empty LinkedHashSets, then passes this controller to its c
 * method before storing it as pipeline.
 */
package app.dispatch2;

import java.util.LinkedHashSet;

import mb.w_2;

public final class ProcessController extends q1.d_2 {
    public final ComponentHost host;
    public final w_2 pipeline;

    public ProcessController(ComponentHost componentHost) {
        this.host = componentHost;
        ActionDispatcher actionDispatcher = new ActionDispatcher(0, componentHost);
        w_2 dispatcher = new w_2();
        dispatcher.j = actionDispatcher;
        dispatcher.k = new q1.e();
        new LinkedHashSet<>();
        dispatcher.l = new LinkedHashSet();
        dispatcher.m = new LinkedHashSet();
        dispatcher.c(this);
        this.pipeline = dispatcher;
    }

    @Override
    public final void b(boolean enabled) {
        ComponentHost host = this.host;
        host.getClass();
        host.getClass();
    }
}
