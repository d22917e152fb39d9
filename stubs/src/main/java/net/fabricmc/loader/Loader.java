// Fabric Loader stand-in: a Java agent that applies mods' mixins, then runs their main entrypoints.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.lang.instrument.*;
import java.net.*;
import java.security.*;
import java.util.*;
import net.fabricmc.api.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Loader extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService, ClassFileTransformer {
	static IMixinTransformerFactory factory;
	static IMixinTransformer transformer;
	static final Map<IPropertyKey, Object> properties = new HashMap<>();
	record Key(String name) implements IPropertyKey {}
	static class Mod { List<String> mixins; Map<String, List<String>> entrypoints; }

	public static void premain(String arguments, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		List<String> mains = new ArrayList<>();
		for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
			Mod mod = new Gson().fromJson(new InputStreamReader(url.openStream()), Mod.class);
			mod.mixins.forEach(Mixins::addConfiguration);
			// Only main entrypoints are run here, whereas Fabric Loader also runs client or server
			// entrypoints depending on the environment.
			mains.addAll(mod.entrypoints.get("main"));
		}
		transformer = factory.createTransformer();
		instrumentation.addTransformer(new Loader());
		for (String main : mains) ((ModInitializer) Class.forName(main).getConstructor().newInstance()).onInitialize();
	}

	/**
	 * Only classes under net/minecraft/ are transformed here, whereas Fabric Loader also
	 * transforms mod classes. Returning null tells the JVM to keep the bytes unchanged.
	 */
	public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) { return name != null && name.startsWith("net/minecraft/") ? transformer.transformClassBytes(name, name.replace('/', '.'), bytes) : null; }

	public String getName() { return "Fabric Loader stand-in"; }
	public boolean isValid() { return true; }
	public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
	public void offer(IMixinInternal internal) { if (internal instanceof IMixinTransformerFactory f) factory = f; }
	public IClassProvider getClassProvider() { return null; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }

	public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }
	/**
	 * The transform flag is ignored here: ClassReader loads the raw class file from the system
	 * class path.
	 */
	public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException { ClassNode node = new ClassNode(); new ClassReader(name).accept(node, flags); return node; }

	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public Object getProperty(IPropertyKey key) { return properties.get(key); }
	public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
	public Object getProperty(IPropertyKey key, Object value) { return properties.getOrDefault(key, value); }
	public String getPropertyString(IPropertyKey key, String value) { return "" + properties.getOrDefault(key, value); }
}
