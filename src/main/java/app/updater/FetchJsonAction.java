/*
 * Coroutine body that loads the updater's update source page and extracts the JSON text from it.
 * It parses that text into an UpdateModel. The result is returned inside an Outcome, holding
 * either the model or a failure made from the caught exception. invoke creates a fresh instance
 * bound to the same updater through create, then runs invokeSuspend on it with NoValue.
 */
package app.updater;

import checks.NullChecks;
import concurrency.TaskScope;
import core.NoValue;
import core.Outcome;
import coroutineimpl.CoroutineDebugInfo;
import coroutineimpl.SuspendBlock;
import coroutines.SuspendContinuation;
import functions.TwoArgFunction;
import html.PageElement;
import json.JsonParser;
import org.jsoup.select.NodeTraversor;
import select.CollectingVisitor;
import select.ElementList;
import select.Matcher;
import support.ResultHelpers;
import text.StringExtensions;
import validation.Validator;
import web.PageLoader;

@CoroutineDebugInfo(
   f = "AppUpdater.kt",
   l = {},
   c = "com.example.freemaker.appupdater.AppUpdater$fetchJson$2",
   m = "invokeSuspend"
)
public final class FetchJsonAction extends SuspendBlock implements TwoArgFunction {
   public final AppUpdater updater;

   public FetchJsonAction(AppUpdater updater, SuspendContinuation<? super FetchJsonAction> continuation) {
      super(continuation);
      this.updater = updater;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((FetchJsonAction) (Object) this.create((TaskScope) scope, (SuspendContinuation) continuation)).invokeSuspend(NoValue.INSTANCE);
   }

   @Override
   public final SuspendContinuation<NoValue> create(Object value, SuspendContinuation<?> continuation) {
      return (SuspendContinuation<NoValue>) (SuspendContinuation) new FetchJsonAction(this.updater, (SuspendContinuation) continuation);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      AppUpdater updater = this.updater;
      // A failure delivered on resume is rethrown before any network work starts.
      ResultHelpers.throwIfFailure(value);

      Object outcome;
      try {
         PageElement page = PageLoader.connect(updater.updateSource).fetch();
         String content;
         contentLookup: {
            // Blogspot pages and pages with a post body carry the JSON inside that element, falling back to <body>
            if (StringExtensions.contains(updater.updateSource, "blogspot.com", false) | page.hasClass("post-body entry-content")) {
               // The single | evaluates both tests, so hasClass runs even for blogspot addresses.
               // found.get(0) throws when no element has the post-body class. The catch then
               // narrows page to the first body element.
               try {
                  Validator.requireNotEmpty("post-body entry-content");
                  Matcher.ClassMatcher classMatcher = new Matcher.ClassMatcher("post-body entry-content");
                  ElementList found = new ElementList();
                  NodeTraversor.traverse(new CollectingVisitor(classMatcher, page, found), page.element);
                  content = found.get(0).getContent();
                  // Leaves the labelled block, so the whole-page read below is skipped.
                  break contentLookup;
               } catch (Exception e) {
                  Validator.requireNotEmpty("body");
                  String tagName = ResultHelpers.normalizeName("body");
                  Matcher.TagMatcher tagMatcher = new Matcher.TagMatcher(tagName);
                  ElementList found = new ElementList();
                  NodeTraversor.traverse(new CollectingVisitor(tagMatcher, page, found), page.element);
                  page = found.get(0);
               }
            }
            // Reached in two cases: for pages that match neither test, which use the whole page,
            // and after the body fallback, which uses that body's content.
            content = page.getContent();
         }

         NullChecks.checkValueNotNull("content", content);
         // Keeps the text from the first { through the last } inclusive. For example, x {"a":1} y
         // gives {"a":1}.
         String json = content.substring(StringExtensions.indexOf(content, "{", 0, false, 6), StringExtensions.lastIndexOf(content, "}", 6) + 1);
         NullChecks.checkValueNotNull("this as java.lang.String\u2026ing(startIndex, endIndex)", json);
         // The parsed object is cast to UpdateModel. A result of another type fails the cast and
         // is caught like any other error.
         outcome = (UpdateModel) new JsonParser().parse(json);
      } catch (Exception e) {
         e.printStackTrace();
         // Every exception from loading, lookup, slicing or parsing becomes a failure value
         // instead of propagating.
         outcome = ResultHelpers.failure(e);
      }

      return new Outcome<>(outcome);
   }
}
